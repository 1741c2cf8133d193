/*
 * A contact picker for starting a transfer. Tapping a contact, or finishing a selection, opens the
 * /wallet/transfer route with that contact as target, transferType 1, and the symbol, chain and
 * platform taken from the fragment arguments; it then finishes the host activity. The router
 * injection in initView fills those three fields, so they stay null until it runs.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bravarex.chat.vm.ContactSelectViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import router.ARouterHelper
import settings.AppSettings

/**
 * 选择转账用户
 */
class TransferSelectFragment : ContactSelectFragment() {
    class TransferViewModel(delegate: AppSettings) : ContactSelectViewModel(delegate) {
        /**
         * Limits each page of contacts to 5 entries.
         */
        override fun getPageSize() = 5
    }

    @Autowired
    @JvmField
    var symbol: String? = null

    @Autowired
    @JvmField
    var chain: String? = null

    @Autowired
    @JvmField
    var platform: String? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Copies symbol, chain and platform from the fragment arguments into the fields below.
        ARouterHelper.getInstance().inject(this)
    }

    override fun initListener() {
        super.initListener()
        // SelectionCallbacks case 3 (its merged listener isn't built yet): the tapped contact is the target of
        // the wallet's transfer. (The given binding has no action button: it isn't joined.)
        adapter.setOnItemClickListener { _, _, i ->
            ARouterHelper.getInstance().build("/wallet/transfer").withString("target", adapter.data[i].contact.getId())
                .withInt("transferType", 1).withString("symbol", symbol).withString("chain", chain)
                .withString("platform", platform).navigation()
            // Finishing the activity closes the picker once the transfer screen has been
            // requested.
            requireActivity().finish()
        }
    }

    override fun getViewModel(): ContactSelectViewModel {
        // The view model is scoped to the activity, so fragments of that activity share one
        // instance.
        return requireActivity().getViewModel<TransferViewModel>()
    }

    override fun onUsersSelected(users: List<String>) {
        // Only users[0] is used; an empty list throws IndexOutOfBoundsException here.
        ARouterHelper.getInstance().build("/wallet/transfer")
                .withString("target", users[0])
                .withInt("transferType", 1)
                .withString("symbol", symbol)
                .withString("chain", chain)
                .withString("platform", platform)
                .navigation()
        requireActivity().finish()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
