/*
 * Shows one transfer fetched by the view model and a note the user keeps on it. initData wires
 * three observers: the transfer, the loading state and the stored note for this txId. It then asks
 * for the transfer at once, and a pull on the refresh layout asks again. The companion's methods
 * take the activity as a parameter and write each update into the views. editNote opens a dialog
 * whose confirmed text is saved in the activity's lifecycle scope.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.ext.formatDate
import app.wallet.SaveNoteCoroutine
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.databinding.ActivityTransactionDetailBinding
import com.bravarex.chat.wallet.databinding.DialogLocalNoteBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.bean.Transactions
import entity.LocalNote
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState
import wallet.TransactionDetailObserver
import wallet.TransactionDetailStateObserver

/**
 * One transfer (extras txId, chain, platform, symbol, as the transaction list sends them) from the node, with the
 * user's own note on it, kept on the device.
 */
@Route(path = "/wallet/transaction_detail")
class TransactionDetailActivity : BizActivity() {
    private val binding by init { ActivityTransactionDetailBinding.inflate(layoutInflater) }

    internal val viewModel by viewModel<WalletViewModel>()

    /**
     * Read from the intent on every use; a missing extra gives an empty string, which is then used
     * both for the request and for the note lookup.
     */
    private val txId get() = intent.getStringExtra("txId").orEmpty()

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
    }

    override fun initData() {
        viewModel.transactionDetail.observe(this, TransactionDetailObserver(this, 0))
        viewModel.stateLive.observe(this, TransactionDetailStateObserver(this, 0))
        // The stored note is looked up by the same txId the transfer is fetched with.
        viewModel.database.messageDao().observeByHash(txId).observe(this, TransactionDetailStateObserver(this, 1))
        onRefresh(this)
    }

    override fun setEvent() {
        binding.refresh.setOnRefreshListener { onRefresh(this) }
        binding.localNote.setOnClickListener { editNote() }
    }

    /** The note dialog: its text, once confirmed, is kept as this transfer's note. */
    private fun editNote() {
        val note = DialogLocalNoteBinding.inflate(layoutInflater)
        // The dialog starts from the note now on screen, so editing amends it rather than starting
        // blank.
        note.etNote.setText(binding.localNote.text)
        val dialog = AlertDialog.Builder(this).setView(note.root).show()
        note.tvCancel.setOnClickListener { dialog.dismiss() }
        note.tvConfirm.setOnClickListener {
            // The save runs in lifecycleScope while the dialog closes at once, without waiting for
            // it.
            lifecycleScope.launch { SaveNoteCoroutine(viewModel, txId, note.etNote.text.toString())() }
            dialog.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun onRefresh(activity: TransactionDetailActivity) = activity.intent.run {
            // A missing chain or symbol extra is sent as an empty string.
            activity.viewModel.getTransactionById(getStringExtra("chain").orEmpty(), activity.txId, getStringExtra("symbol").orEmpty())
        }

        @JvmStatic
        fun onDetailChanged(activity: TransactionDetailActivity, tx: Transactions) = with(activity.binding) {
            tvAmount.text = tx.value
            tvCoin.text = activity.intent.getStringExtra("symbol")
            // Status 1 and status -1 each get their own label; any other value, including 0, gets
            // the third.
            tvStatus.text = when (tx.status) { 1 -> "完成"; -1 -> "失败"; else -> "确认中" }
            fromAddress.text = tx.from
            toAddress.text = tx.to
            remoteNote.text = tx.note
            txHash.text = tx.txid
            blockHeight.text = tx.height.toString()
            // blocktime is multiplied by 1000 before formatting, so a value of 60 is passed as
            // 60000.
            txTime.text = formatDate(tx.blocktime * 1000, "yyyy/MM/dd HH:mm:ss")
        }

        @JvmStatic
        fun onTextChanged(activity: TransactionDetailActivity, text: String) {
            activity.binding.targetRemark.text = text
        }

        @JvmStatic
        fun onLoadingStateChanged(activity: TransactionDetailActivity, state: LoadingState) {
            activity.binding.refresh.isRefreshing = state.isLoading
        }

        @JvmStatic
        fun onNoteChanged(activity: TransactionDetailActivity, note: LocalNote?) {
            activity.binding.localNote.text = note?.note
        }
    }
}
