/*
 * Shows a paged, pull-to-refresh list of one coin's transactions, filtered by a type index. The
 * coin and type are injected from the fragment's arguments, and each row is rendered relative to
 * the coin's own address. The fragment observes one LiveData on the activity-scoped
 * WalletViewModel, and each emission either replaces or appends rows. The offset field counts
 * loaded rows: load-more reuses it, and refresh resets it to zero. The observer uses mAdapter and
 * the injected fields, so initView must have run before initData.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.FragmentTransactionListBinding
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import router.ARouterHelper
import com.bravarex.wallet.sdk.bean.Transactions as Transaction
import app.ui.ext.formatDate
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.wallet.sdk.utils.getTokenSymbol

class TransactionListFragment: BizFragment() {

    @Autowired
    @JvmField
    var coin: Coin? = null

    @Autowired
    @JvmField
    var type = 0

    /**
     * Start position for the next page request, and the number of rows loaded so far.
     */
    var offset = 0L

    lateinit var mAdapter: BaseQuickAdapter<Transaction, BaseViewHolder>

    /**
     * Scoped to the hosting activity rather than to this fragment.
     */
    private val viewModel by lazy {
        requireActivity().getViewModel<WalletViewModel>()
    }

    private val binding by BizFragment.FragmentBindingDelegate(FragmentTransactionListBinding::class.java, this)

    override fun initData() {
        // Types 0, 1 and 2 pick the all, received and sent streams. Any other value throws here.
        when (type) {
            0 -> viewModel.transactionsAll
            1 -> viewModel.transactionsReceived
            2 -> viewModel.transactionsSent
            else -> throw Exception("交易列表type类型错误")
        }.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The ViewModel's refresh flag decides between replacing and appending. For
                // example, a refresh of 20 rows makes offset 20, and a following page of 15 makes
                // it 35.
                if (it.refresh) mAdapter.setList(it.list) else mAdapter.addData(it.list)
                offset += it.list.size
                // Both finish calls are made whichever gesture started the load, so either spinner
                // stops.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
        // Requests the first page without the refresh flag, so it is appended to the empty
        // adapter.
        viewModel.getTransactionList(coin!!, type, offset, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Fills coin and type from the arguments before the adapter or any request reads them.
        ARouterHelper.getInstance().inject(this)

        binding.rvTx.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<Transaction, BaseViewHolder>(R.layout.item_transaction, null) {
            override fun convert(holder: BaseViewHolder, item: Transaction) {
                // A row whose sender equals the coin's address counts as outgoing: it gets a minus
                // sign and shows the recipient. Any other row gets a plus sign and shows the
                // sender.
                holder.setText(R.id.tv_amount, if (item.from == coin?.address) "-${item.value}" else "+${item.value}")
                holder.setText(R.id.tv_address, if (item.from == coin?.address) item.to else item.from)
                // blocktime is multiplied by 1000, so it is taken as seconds and passed on as
                // milliseconds.
                holder.setText(R.id.tv_time, formatDate(item.blocktime * 1000, "yyyy/MM/dd HH:mm"))
                // Status is matched as text. Values other than 0, 1 and -1 set neither text nor
                // colour.
                when (item.status.toString()) {
                    "0" -> {
                        holder.setText(R.id.tv_status, "确认中")
                        holder.setTextColorRes(R.id.tv_status, R.color.biz_wallet_accent)
                    }
                    "1" -> {
                        holder.setText(R.id.tv_status, "完成")
                        holder.setTextColorRes(R.id.tv_status, R.color.biz_text_grey_light)
                    }
                    "-1" -> {
                        holder.setText(R.id.tv_status, "失败")
                        holder.setTextColorRes(R.id.tv_status, R.color.biz_red_tips)
                    }
                }
                // Shows the note only when it is non-null and non-empty. Otherwise the view is
                // hidden, so a recycled row does not keep an earlier note.
                item.note?.takeIf { it.isNotEmpty() }?.let {
                    holder.setText(R.id.tv_remark, it)
                    holder.setGone(R.id.tv_remark, false)
                } ?: run {
                    holder.setGone(R.id.tv_remark, true)
                }
            }
        }
        // A row opens its detail, as the merged click class futures/a_2 (case 20) does; point back there once a_2 builds.
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/wallet/transaction_detail").withString("txId", mAdapter.data[position].txid)
                .withString("chain", coin!!.chain).withString("platform", coin!!.platform)
                .withString("symbol", coin!!.getTokenSymbol()).navigation(requireContext())
        }
        binding.rvTx.adapter = mAdapter
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getTransactionList(coin!!, type, offset, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting offset before the refresh request makes the observer's count start
                // again from the reloaded first page.
                offset = 0
                viewModel.getTransactionList(coin!!, type, offset,true)
            }

        })
    }

    override fun createView() = binding.root

    companion object Factory {
        /**
         * The argument keys match the injected field names, so the inject call in initView reads
         * them back.
         */
        fun newInstance(coin: Coin, type: Int): TransactionListFragment {
            val fragment = TransactionListFragment()
            val bundle = bundleOf(
                    "coin" to coin,
                    "type" to type
            )
            fragment.arguments = bundle
            return fragment
        }
    }

}
