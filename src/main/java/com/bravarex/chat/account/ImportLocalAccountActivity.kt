/*
 * Shows the accounts stored on this device that can be imported, lets the user pick one, and then
 * asks for that account's mnemonic in a dialog. The view model's four LiveData feed two observer
 * classes. The companion's static methods take the activity as their first argument and update the
 * list, the loading state and the outcome. Confirming the dialog derives an address from the typed
 * words. Only a match with the picked account closes the dialog and passes the proof on through
 * resultLiveData. A finished import shows a toast and closes the screen.
 */
package com.bravarex.chat.account

import android.view.View
import app.account.task.ImportAccountObserver
import app.account.task.ImportListObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityImportLocalAccountBinding
import com.bravarex.chat.databinding.LayoutVerifyAddressMnemonicBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dialog.EasyDialog
import dialog.EasyDialogContract
import entity.AccountInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState
import strings.formatMnemonic
import walletapi.Walletapi

/** Imports an account kept on this device into the logged-in one, once its words are typed. */
@Route(path = "/main/import_local_account")
class ImportLocalAccountActivity : BizActivity() {

    private val binding by init { ActivityImportLocalAccountBinding.inflate(layoutInflater) }

    private val viewModel by viewModel<ImportLocalAccountViewModel>()

    /**
     * Each row shows an AccountInfo's address, and onAccountListChanged replaces the rows through
     * setList.
     */
    private val adapter = object : BaseQuickAdapter<AccountInfo, BaseViewHolder>(R.layout.item_local_account) {
        override fun convert(holder: BaseViewHolder, item: AccountInfo) {
            holder.setText(R.id.tv_address, item.address)
        }
    }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.rvLocalAccount.layoutManager = LinearLayoutManager(this)
        binding.rvLocalAccount.adapter = adapter
        // Tapping a row opens the mnemonic check for the account at that position in the adapter's
        // current list.
        adapter.setOnItemClickListener { _, _, position -> showVerify(adapter.getItem(position)) }
    }

    override fun initData() {
        // Each observer gets this activity and a selector number. The list and message LiveData
        // share ImportListObserver, while the loading state and import result share
        // ImportAccountObserver.
        viewModel.stateLiveData.observe(this, ImportListObserver(this, 0))
        viewModel.messageLiveData.observe(this, ImportListObserver(this, 1))
        viewModel.stateLive.observe(this, ImportAccountObserver(this, 0))
        viewModel.resultLiveData.observe(this, ImportAccountObserver(this, 1))
        // Starts loading the importable accounts, which arrive through stateLiveData.
        viewModel.getAccountList()
    }

    override fun setEvent() {}

    private fun showVerify(info: AccountInfo) {
        val verify = LayoutVerifyAddressMnemonicBinding.inflate(layoutInflater)
        verify.tvAddress.text = info.address
        // The verify layout showing the address becomes the dialog's body. The confirm button
        // hands that binding, this activity and the account to ImportVerifyCallback.
        EasyDialog.Builder().apply { params.contentView = verify.root }
            .setTitle(getString(R.string.chat_login_import_account))
            .setLeftText(getString(R.string.biz_cancel))
            .setRightText(getString(R.string.biz_confirm))
            .setRightListener(app.account.task.ImportVerifyCallback(verify, this, info))
            .build(this).show()
    }

    companion object {
        @JvmStatic
        fun onAccountListChanged(activity: ImportLocalAccountActivity, list: List<AccountInfo>) = activity.adapter.setList(list)

        @JvmStatic
        fun onLoadingStateChanged(activity: ImportLocalAccountActivity, state: LoadingState) = activity.setupLoading(state)

        /** The owner is proven: the account is imported. */
        @JvmStatic
        fun onImportResult(activity: ImportLocalAccountActivity, result: Triple<String?, Int?, String?>) =
            activity.viewModel.importLocalAccount(result.first.orEmpty(), result.second ?: 0, result.third.orEmpty())

        @JvmStatic
        fun onImportEvent(activity: ImportLocalAccountActivity, unit: Unit) {
            ToastUtils.show(activity, R.string.chat_login_mnem_import_success)
            activity.finish()
        }

        /** The words typed must be the account's: then the dialog closes and the account is imported. */
        @JvmStatic
        fun onVerifyConfirm(binding: LayoutVerifyAddressMnemonicBinding, activity: ImportLocalAccountActivity, info: AccountInfo, dialog: EasyDialogContract) {
            val address = runCatching {
                // The words are normalised and turned into a BTY wallet, and the public key at
                // index 0 gives the address. Any exception along the way yields null instead.
                Walletapi.pubToAddress_v2("BTY", Walletapi.newWalletFromMnemonic_v2("BTY", binding.etMnem.text.toString().formatMnemonic()).newKeyPub(0))
            }.getOrNull()
            if (address != info.address) {
                ToastUtils.show(activity, R.string.chat_login_mnem_import_fail)
                return
            }
            (dialog as EasyDialog).dismiss()
            // Setting the value notifies the result observer registered in initData, with the
            // account's address in both string parts.
            activity.viewModel.resultLiveData.value = Triple(info.address, 0, info.address)
        }
    }
}
