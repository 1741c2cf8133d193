package com.bravarex.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bravarex.chat.vm.ContactSelectViewModel
import contact.ContactManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.AppSettings

class ContactCardSelectFragment : ContactSelectFragment() {

    /**
     * Channel过滤
     *
     */
    var channelFilter = FILTER_NONE

    private val contactService by inject<ContactManager>(mode = LazyThreadSafetyMode.NONE)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when arguments exist without the key; 1 applies only when arguments are
        // null. Read first: the base's setup makes the view model, with this filter.
        channelFilter = arguments?.getInt("channelFilter") ?: 1
        super.initView(view, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        // A single tap selects exactly one user. (The given binding has no title bar: its close button isn't joined.)
        adapter.setOnItemClickListener { _, _, i ->
            onUsersSelected(listOf(adapter.data[i].contact.getId()))
        }
    }

    /**
     * Items are enabled only while bit 2 of channelFilter is clear.
     */
    override fun isEnabled(): Boolean {
        return (channelFilter and 2) == 0
    }

    /**
     * Scoped to the host activity and built with channelFilter as its parameter.
     */
    override fun getViewModel(): ContactSelectViewModel =
        requireActivity().getViewModel<ContactCardViewModel>(parameters = chat.ui.lambda.ContactCardSelectLambda(this))

    class ContactCardViewModel(delegate: AppSettings, val filter: Int) : ContactSelectViewModel(delegate) {

        override fun getPageSize(): Int = filter
    }

    /**
     * Only the first id is used, so an empty list throws. The fetched user returns to the caller
     * as the "contact" extra with RESULT_OK.
     */
    override fun onUsersSelected(users: List<String>) {
        lifecycleScope.launch {
            loading(true)
            val user = contactService.getUserInfo(users[0], true)
            dismiss()
            requireActivity().apply {
                val result = Intent()
                result.putExtra("contact", user)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    companion object {
        const val FILTER_NONE = 0
    }

}
