/*
 * Lists red packet records in one RecyclerView whose rows are either RedPacketDetail (sent) or
 * ReceiveRecordItem (received), with their count and total above. loadRecords stores the type and
 * asks the view model. The view model's records LiveData then ends the refresh, sets the summary
 * and picks the list for recordType. The first load and pull-to-refresh both use the stored type
 * and time range with an empty packet id. The companion's amountText and statusText are shared
 * with the detail screen.
 */
package com.bravarex.chat.redpacket.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.redpacket.ReceiveRecordItem
import app.redpacket.RedPacketDetail
import app.redpacket.backing.PacketRecordObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.redpacket.R
import com.bravarex.chat.redpacket.databinding.FragmentPacketRecordBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/** Red packet records: the shares received ([recordType] 0) or the packets sent (1); a row opens its packet's detail. */
class PacketRecordFragment : BizFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentPacketRecordBinding::class.java, this)
    val viewModel: RedPacketViewModel by viewModel()

    var recordType = 0
    var startTime = 0L
    var endTime = 0L
    lateinit var mAdapter: BaseQuickAdapter<Any, BaseViewHolder>

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was not made by newInstance; a missing type
        // reads as 0.
        recordType = requireArguments().getInt("type")
        mAdapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_packet_record) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                // A sent packet's row shows its id, amount and status. Any other item is cast to
                // ReceiveRecordItem and shows only its id and amount.
                if (item is RedPacketDetail) holder.setText(R.id.tv_title, item.packetId).setText(R.id.tv_amount, amountText(item.amount))
                    .setText(R.id.tv_status, statusText(context, item.status))
                else (item as ReceiveRecordItem).let { holder.setText(R.id.tv_title, it.packetId).setText(R.id.tv_amount, amountText(it.amount)) }
            }

            /** A refunded packet's row (PacketRecordObserver's payload): its status only. */
            override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
                // Whatever the payload, the status text becomes status 3 (refunded), and the rest
                // of the row is left as it is.
                holder.setText(R.id.tv_status, statusText(context, 3))
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Either row type opens the detail screen by its packetId.
            ARouter.getInstance().build("/red_packet/red_packet_detail")
                .withString("packetId", (item as? RedPacketDetail)?.packetId ?: (item as ReceiveRecordItem).packetId).navigation(requireActivity())
        }
        binding.rvRecords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecords.adapter = mAdapter
        // The refresh listener is the merged futures.a_2 (case 11), which can't be built yet: the same step, here.
        binding.refreshLayout.setOnRefreshListener { loadRecords(recordType, startTime, endTime, "") }
    }

    override fun initData() {
        viewModel.recordState.observe(viewLifecycleOwner, PacketRecordObserver(this, 0))
        viewModel.successLiveData.observe(viewLifecycleOwner, PacketRecordObserver(this, 1))
        viewModel.records.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.tvSummary.text = getString(R.string.red_packet_record_summary, it.count, amountText(it.sum))
            // Type 1 shows the sent packets; any other type, for example 0, shows the received
            // shares.
            mAdapter.setList(if (recordType == 1) it.redPackets else it.receiveRecords)
        }
        // The first load uses a start and end time of 0 and no packet id.
        loadRecords(recordType, startTime, endTime, "")
    }

    override fun initListener() {}

    fun loadRecords(type: Int, startTime: Long, endTime: Long, packetId: String) {
        // recordType is set before the request so the records observer picks the list for the new
        // type.
        recordType = type
        viewModel.loadRecords(type, startTime, endTime, packetId)
    }

    companion object {
        fun newInstance(type: Int) = PacketRecordFragment().apply { arguments = bundleOf("type" to type) }

        /** An amount in 1e-8 units, as coins. */
        fun amountText(amount: Long): String = BigDecimal.valueOf(amount, 8).stripTrailingZeros().toPlainString()

        /** A packet's status: 1 open, 2 all claimed, 3 refunded, 4 expired. */
        fun statusText(context: Context, status: Int): String = context.resources.getStringArray(R.array.red_packet_status)[status - 1]
    }
}
