/*
 * Audio call screen built on BaseCallFragment. initData hands the accept and hang-up buttons and
 * the status text to bindCall, then observes the shared view model's target and connected data
 * with an AudioCallObserver each. It also makes the mute and hands-free layouts into toggles whose
 * selected state drives the TRTC engine.
 */
package com.bravarex.rtc.ui

import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import app.call.observers.AudioCallObserver
import app.chat.target.ChatTargetOwner
import com.bravarex.rtc.databinding.FragmentAudioCallBinding
import com.tencent.trtc.TRTCCloudDef
import rtc.RtcManager

/** The audio call screen: the other side's name and avatar, the call's status, accept and hang up, mute and hands-free. */
class AudioCallFragment : BaseCallFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentAudioCallBinding::class.java, this)

    @JvmField
    var chatTarget: ChatTargetOwner? = null

    override fun createView(): View = binding.root

    override fun initData() {
        bindCall(binding.acceptLayout, binding.acceptIcon, binding.hangupLayout, binding.statusText)
        viewModel.target.observe(viewLifecycleOwner, AudioCallObserver(this, 1))
        viewModel.connected.observe(viewLifecycleOwner, AudioCallObserver(this, 0))
        // The selected state is the mute state: a first tap selects the layout and mutes the local
        // audio, a second tap unmutes it.
        binding.micMuteLayout.setOnClickListener { it.isSelected = !it.isSelected; RtcManager.trtc().muteLocalAudio(it.isSelected) }
        binding.handsFreeLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            // Selected routes the sound to the speaker; unselected sends it back to the earpiece.
            RtcManager.trtc().setAudioRoute(if (it.isSelected) TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER else TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    companion object
}
