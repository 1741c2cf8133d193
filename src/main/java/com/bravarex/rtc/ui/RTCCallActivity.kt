/*
 * Hosts one call. On first creation it starts the call view model from the intent's "target",
 * "type" and "callId" extras and puts the audio or video fragment into the root view. It finishes
 * as soon as the view model reports that the call stopped.
 */
package com.bravarex.rtc.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.rtc.databinding.ActivityRtcCallBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A call: placed to the extra "target" (type 1 audio, 2 video), or ringing from it when "callId" is given. */
@Route(path = "/rtc/call")
class RTCCallActivity : BizActivity() {
    val binding by init { ActivityRtcCallBinding.inflate(layoutInflater) }

    private val viewModel: RTCCallViewModel by viewModel()

    override fun getRoot(): View = binding.root

    override fun initView() {
        // A missing extra counts as 1, and any type but 2 gets the audio screen.
        val type = intent.getIntExtra("type", 1)
        // This runs only when the root holds no fragment yet, so a recreated activity keeps its
        // restored fragment and does not start the call twice.
        if (supportFragmentManager.findFragmentById(binding.root.id) == null) {
            // A missing callId reads as 0, which makes start place an outgoing call.
            viewModel.start(intent.getStringExtra("target").orEmpty(), type, intent.getLongExtra("callId", 0))
            supportFragmentManager.beginTransaction().replace(binding.root.id, if (type == 2) VideoCallFragment() else AudioCallFragment()).commit()
        }
    }

    override fun initData() {
        viewModel.stopped.observe(this) { finish() }
    }

    override fun setEvent() {}
}
