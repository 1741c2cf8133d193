package com.bravarex.rtc.ui

import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import app.call.observers.VideoCallObserver
import com.bravarex.rtc.databinding.FragmentVideoCallBinding
import rtc.RtcManager

/** The video call screen: the camera's preview, the other side, the call's status, accept and hang up, switch the camera or to audio. */
class VideoCallFragment : BaseCallFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentVideoCallBinding::class.java, this)

    override fun createView(): View = binding.root

    override fun initData() {
        bindCall(binding.acceptLayout, binding.acceptIcon, binding.hangupLayout, binding.statusText)
        RtcManager.trtc().startLocalPreview(true, binding.localVideo)
        viewModel.target.observe(viewLifecycleOwner, VideoCallObserver(this, 1))
        viewModel.connected.observe(viewLifecycleOwner, VideoCallObserver(this, 0))
        binding.switchCameraLayout.setOnClickListener { RtcManager.trtc().deviceManager.let { it.switchCamera(!it.isFrontCamera) } }
        // Switch to audio: the call goes on in the audio screen; the camera stops with this view.
        binding.switchAudioLayout.setOnClickListener { parentFragmentManager.beginTransaction().replace(id, AudioCallFragment()).commit() }
    }

    override fun onDestroyView() {
        RtcManager.trtc().stopLocalPreview()
        super.onDestroyView()
    }

    companion object
}
