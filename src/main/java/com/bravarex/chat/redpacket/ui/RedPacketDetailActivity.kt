/*
 * Shows one packet, looked up by the routed packetId. showDetail fills in the amount, share count
 * and status, and the claims list comes from the view model's records. loadDetail fetches the
 * packet and then its claims (operation 2 with this packet id). A refund through tvBack ends in
 * successLiveData, and its packet id is loaded again to show the new state. Load and refund errors
 * are shown as toasts.
 */
package com.bravarex.chat.redpacket.ui

import app.click2.NavClickListener
import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.redpacket.ReceiveRecordItem
import app.redpacket.RedPacketDetail
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.redpacket.R
import com.bravarex.chat.redpacket.databinding.ActivityRedPacketDetailBinding
import com.bravarex.chat.redpacket.ui.PacketRecordFragment.Companion.amountText
import com.bravarex.chat.redpacket.ui.PacketRecordFragment.Companion.statusText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A packet: its amount, status and claims; its sender gets an expired packet's rest back from here. */
@Route(path = "/red_packet/red_packet_detail")
class RedPacketDetailActivity : BizActivity() {
    @Autowired
    @JvmField
    var packetId: String? = null

    val binding by init { ActivityRedPacketDetailBinding.inflate(layoutInflater) }
    val viewModel: RedPacketViewModel by viewModel()
    lateinit var mAdapter: BaseQuickAdapter<ReceiveRecordItem, BaseViewHolder>

    override fun getRoot(): View = binding.root

    override fun initView() {
        // packetId stays null until this runs; a missing extra becomes an empty id in loadDetail.
        ARouter.getInstance().inject(this)
        mAdapter = object : BaseQuickAdapter<ReceiveRecordItem, BaseViewHolder>(R.layout.item_packet_record) {
            override fun convert(holder: BaseViewHolder, item: ReceiveRecordItem) {
                holder.setText(R.id.tv_title, item.address).setText(R.id.tv_amount, amountText(item.amount))
            }
        }
        // The item listener is the merged futures.a_2 (case 12), which can't be built yet: the same step, here.
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
        binding.rvReceive.layoutManager = LinearLayoutManager(this)
        binding.rvReceive.adapter = mAdapter
    }

    override fun initData() {
        viewModel.detail.observe(this) { showDetail(it) }
        viewModel.records.observe(this) { mAdapter.setList(it.receiveRecords) }
        // After a refund the view model posts the packet id, and the packet and its claims are
        // reloaded.
        viewModel.successLiveData.observe(this) { viewModel.loadDetail(it) }
        // Any load or refund error arrives as a Throwable; its message, or an empty text, is
        // shown.
        viewModel.stateLive.observe(this) { ToastUtils.show(this, it.message.orEmpty()) }
        viewModel.loadDetail(packetId.orEmpty())
    }

    override fun setEvent() {
        binding.tvRecords.setOnClickListener(NavClickListener.RED_PACKET_DETAIL)
        // Nothing happens before the detail has loaded, since the refund needs the loaded packet.
        binding.tvBack.setOnClickListener { viewModel.detail.value?.let { viewModel.backRedPacket(it) } }
    }

    private fun showDetail(packet: RedPacketDetail) {
        // The amount is formatted as coins alongside the packet's share count.
        binding.tvAmount.text = getString(R.string.red_packet_detail_amount, amountText(packet.amount), packet.count)
        binding.tvStatus.text = statusText(this, packet.status)
        // Refund is offered only for status 4 (expired) and only to the account that owns the
        // packet; for example, a claimer viewing an expired packet sees no tvBack.
        binding.tvBack.isVisible = packet.status == 4 && packet.owner == viewModel.session.address
    }

    companion object {
        /** Opens the account's records. */
        @JvmStatic
        fun onDetailClick(view: View) {
            ARouter.getInstance().build("/red_packet/red_packet_record").navigation(view.context)
        }

        /** A claim's row opens its claimer's contact info. */
        @JvmStatic
        fun onItemClick(activity: Activity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The row is read as a ReceiveRecordItem, the type of this screen's adapter.
            ARouter.getInstance().build("/main/contact_info").withString("address", (adapter.data[position] as ReceiveRecordItem).address)
                .navigation(activity)
        }
    }
}
