/*
 * Sends a coin from the open wallet to the "target" extra. The coin comes from a side drawer, the
 * amount and fee from the form, and a password check runs before the transfer. Views and observers
 * are set up in initView, initData and setEvent using indexed listener objects. The companion's
 * static handlers take the activity as their first argument, which lets them reach its private
 * binding, coin and fee. The usual sequence runs like this. A coin list arrives and onListChanged
 * picks a coin. changeCoin then asks for the chain's recommended fee, and onMinerChanged stores
 * it. Submit checks the amount and coin, verifies the password and calls viewModel.transfer. A
 * transaction hash finishes the screen.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.target.ChatTargetOwner
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityTransferBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.bean.Miner
import com.bravarex.wallet.sdk.db.entity.Coin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fee.FeeConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import password.PasswordVerifyListener
import state.LoadingState
import wallet.TransferAnimatorListener
import wallet.TransferClickListener
import wallet.TransferDataObserver
import wallet.TransferListObserver
import wallet.TransferMultiClickListener
import wallet.TransferScrollListener

/**
 * Transfers a coin of the open wallet to the extra target (a contact when transferType is 1, who then gets the
 * chat's transfer message; else an address), the coin first picked by the extras symbol, chain and platform.
 */
@Route(path = "/wallet/transfer")
class TransferActivity : BizActivity() {
    private val binding by init { ActivityTransferBinding.inflate(layoutInflater) }

    internal val viewModel by viewModel<WalletViewModel>()

    /**
     * Read from the intent on each access, so it is null whenever the extra is absent. It serves
     * as both the shown address and the argument to getTargetInfo.
     */
    private val target get() = intent.getStringExtra("target")

    /**
     * Null until a coin list yields a match, and while it is null, submit returns without doing
     * anything.
     */
    private var coin: Coin? = null

    /**
     * Starts at FeeConfig.DEFAULT_FEE and is replaced only when a recommended average fee parses
     * as a number.
     */
    private var fee = FeeConfig.DEFAULT_FEE

    private val adapter = object : BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_transfer_assets) {
        override fun convert(holder: BaseViewHolder, item: Coin) {
            holder.setText(R.id.tv_coin, item.name).setText(R.id.tv_balance, item.balance)
        }
    }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.drawerContent.rvAssets.layoutManager = LinearLayoutManager(this)
        binding.drawerContent.rvAssets.adapter = adapter
        adapter.setOnItemClickListener(TransferScrollListener(this, 0))
        binding.slContainer.setOnScrollChangeListener(TransferScrollListener(this, 0))
        binding.tvAddress.text = target
        binding.tvTitleAddress.text = target
        // Shows the default fee until onMinerChanged receives a recommendation.
        binding.tvFee.text = fee.toString()
    }

    override fun initData() {
        viewModel.initWallet()
        viewModel.stateLive.observe(this, TransferListObserver(this, 0))
        viewModel.coinBalance.observe(this, TransferListObserver(this, 1))
        viewModel.hashResult.observe(this, TransferListObserver(this, 2))
        viewModel.getTargetInfo(target).observe(this, TransferDataObserver(this, 0))
        viewModel.minerInfo.observe(this, TransferDataObserver(this, 1))
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener(TransferClickListener(this, 0))
        binding.tvSubmit.setOnClickListener(TransferClickListener(this, 1))
        binding.tvTransferType.setOnClickListener(TransferMultiClickListener(this, 0))
        binding.localNoteTips.setOnClickListener(TransferMultiClickListener(this, 1))
        binding.remoteNoteTips.setOnClickListener(TransferMultiClickListener(this, 2))
        binding.tvBalance.setOnClickListener(TransferMultiClickListener(this, 3))
    }

    private fun changeCoin(it: Coin) {
        // Requests fees only when the chain changes, including the first pick, where coin is null.
        // Switching between two coins on the same chain keeps the current fee. Until a new
        // recommendation arrives, the old fee stays in use.
        if (coin?.chain != it.chain) viewModel.getRecommendedFee(it.chain)
        coin = it
        binding.tvTransferType.text = it.name
        binding.tvBalance.text = it.balance
    }

    companion object {
        /** NavClickListener.TRANSFER: the transfer screen, its target to be named there. */
        @JvmStatic
        fun openTransfer(view: View) {
            // Passes no extras, so target is null here and the coin has to be chosen from the
            // drawer.
            ARouter.getInstance().build("/wallet/transfer").navigation(view.context)
        }

        @JvmStatic
        fun onPrimaryClick(activity: TransferActivity, view: View) = activity.finish()

        /** Submit: an amount and a coin, then the encryption password, then the transfer. */
        @JvmStatic
        fun onSecondaryClick(activity: TransferActivity, view: View) = with(activity) {
            // An empty or non-numeric amount, such as "" or "1.2.3", ends the click silently,
            // while "1.5" gives 1.5.
            val amount = binding.etAmount.text.toString().toDoubleOrNull() ?: return
            val coin = coin ?: return
            // Built through ARouter with no context and cast straight to the fragment type, so the
            // route must resolve to a PasswordVerifyFragment.
            val verify = ARouter.getInstance().build("/main/verify_encrypt_password").navigation() as PasswordVerifyFragment
            verify.setListener(object : PasswordVerifyListener {
                // The remote note is always sent as text, even when empty, while an empty local
                // note becomes null. The last argument is true only when the "transferType" extra
                // is 1, and it defaults to 0.
                override fun onSuccess(password: String) = viewModel.transfer(
                    coin, target, target, coin.name, amount, fee, password, binding.etRemoteNote.text.toString(),
                    binding.etLocalNote.text.toString().ifEmpty { null }, intent.getIntExtra("transferType", 0) == 1
                )

                override fun onCancel() {}
            })
            // The transfer starts only from onSuccess; cancelling leaves the form as it was.
            verify.show(supportFragmentManager, null)
        }

        @JvmStatic
        fun onFirstOptionClick(activity: TransferActivity, view: View) = activity.binding.tbLayout.openDrawer(GravityCompat.END)

        @JvmStatic
        fun onSecondOptionClick(activity: TransferActivity, view: View) = ToastUtils.show(activity, R.string.wallet_local_note_tips)

        @JvmStatic
        fun onThirdOptionClick(activity: TransferActivity, view: View) = ToastUtils.show(activity, R.string.wallet_remote_note_tips)

        /** The balance's click: the whole balance as the amount. */
        @JvmStatic
        fun onOtherOptionClick(activity: TransferActivity, view: View) = activity.binding.etAmount.setText(activity.coin?.balance)

        @JvmStatic
        fun onItemClick(activity: TransferActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.changeCoin(adapter.getItem(position) as Coin)
            activity.binding.tbLayout.closeDrawer(GravityCompat.END)
        }

        /** The title shows the target once the target's own row has scrolled away. */
        @JvmStatic
        fun onScrollChange(activity: TransferActivity, v: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
            // Uses llTarget's bottom edge as the threshold in scroll pixels.
            val bottom = activity.binding.llTarget.bottom
            // Starts an animation only when a scroll crosses the threshold. For example, with a
            // bottom of 300, moving from 280 to 320 fades the title in (0 to 1). Moving back from
            // 320 to 290 fades it out (1 to 0). Moves that stay on one side start nothing.
            if ((y >= bottom) != (oldY >= bottom)) {
                val to = if (y >= bottom) 1f else 0f
                ValueAnimator.ofFloat(1f - to, to).apply { addUpdateListener(TransferAnimatorListener(activity)) }.start()
            }
        }

        @JvmStatic
        fun onAnimatorUpdate(activity: TransferActivity, animator: ValueAnimator) = with(activity.binding) {
            // The animator runs between 0 and 1, so its value serves directly as an alpha.
            val alpha = animator.animatedValue as Float
            listOf(ivTitleAvatar, tvTitleName, tvTitleAddress).forEach { it.alpha = alpha }
        }

        @JvmStatic
        fun onLoadingStateChanged(activity: TransferActivity, state: LoadingState) = activity.setupLoading(state)

        /** The wallet's coins with their balances: the drawer's list; the first time, the coin the extras name. */
        @JvmStatic
        fun onListChanged(activity: TransferActivity, list: List<*>) = with(activity) {
            // Ignores any element that is not a Coin.
            val coins = list.filterIsInstance<Coin>()
            adapter.setList(coins)
            val symbol = intent.getStringExtra("symbol")
            val chain = intent.getStringExtra("chain")
            val platform = intent.getStringExtra("platform")
            // Before any pick, the coin is matched by name, with chain and platform checked only
            // when those extras are present. Afterwards the same id is looked up again so the
            // shown balance refreshes. If no coin matches, the current coin and its texts stay as
            // they were.
            val current = coin
            (if (current == null) coins.firstOrNull {
                it.name == symbol && (chain == null || it.chain == chain) && (platform == null || it.platform == platform)
            } else coins.firstOrNull { it.id == current.id })?.let { changeCoin(it) }
        }

        /** The transfer's hash: it was sent. */
        @JvmStatic
        fun onTextChanged(activity: TransferActivity, hash: String) = activity.finish()

        @JvmStatic
        fun onTargetChanged(activity: TransferActivity, owner: ChatTargetOwner) = with(activity.binding) {
            // Fills both the target's own row and the scrolled title header, which fades in over
            // it.
            tvName.text = owner.getDisplayName()
            tvTitleName.text = owner.getDisplayName()
            ivAvatar.load(owner.avatar, R.mipmap.default_avatar_round)
            ivTitleAvatar.load(owner.avatar, R.mipmap.default_avatar_round)
        }

        /** A chain's recommended fees: the average one is used. */
        @JvmStatic
        fun onMinerChanged(activity: TransferActivity, miner: Miner?) {
            // A null or unparsable average keeps the previous fee, while "0.0012" becomes 0.0012.
            activity.fee = miner?.average?.toDoubleOrNull() ?: activity.fee
            activity.binding.tvFee.text = activity.fee.toString()
        }
    }
}
