/*
 * Puts one PacketRecordFragment, created for received records, into the container and lets the two
 * tabs switch its type while keeping the fragment's time range.
 */
package com.bravarex.chat.redpacket.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.redpacket.R
import com.bravarex.chat.redpacket.databinding.ActivityRedPacketRecordBinding

/** The account's red packet records (the account menu's entry): received and sent, in one PacketRecordFragment. */
@Route(path = "/red_packet/red_packet_record")
class RedPacketRecordActivity : BizActivity() {
    val binding by init { ActivityRedPacketRecordBinding.inflate(layoutInflater) }
    /**
     * lazy creates the fragment once per activity; replace then puts it into fl_container.
     */
    val fragment by lazy { PacketRecordFragment.newInstance(0) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNow()
    }

    override fun initData() {}

    override fun setEvent() {
        // Both tabs reuse the fragment's stored times and send no packet id; only the type
        // changes.
        binding.tvReceived.setOnClickListener { fragment.loadRecords(0, fragment.startTime, fragment.endTime, "") }
        binding.tvSent.setOnClickListener { fragment.loadRecords(1, fragment.startTime, fragment.endTime, "") }
    }

    companion object {
        /** app.binding.ObserverDispatcher case 27: the records shown. */
        @JvmStatic
        fun onRecordsChanged(activity: RedPacketRecordActivity, records: List<Any>) = activity.fragment.mAdapter.setList(records)
    }
}
