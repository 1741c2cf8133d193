package com.bravarex.rtc.ui

import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import app.call.observers.AudioCallObserver
import app.chat.target.ContactInfo
import com.bravarex.rtc.databinding.FragmentAudioCallBinding

/** The audio call screen: the other side's name and avatar, the call's status, accept and hang up. */
class AudioCallFragment : BaseCallFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentAudioCallBinding::class.java, this)

    @JvmField
    var chatTarget: ContactInfo? = null

    override fun createView(): View = binding.root

    override fun initData() {
        bindCall(binding.acceptLayout, binding.acceptIcon, binding.hangupLayout, binding.statusText)
        viewModel.target.observe(viewLifecycleOwner, AudioCallObserver(this, 1))
        viewModel.connected.observe(viewLifecycleOwner, AudioCallObserver(this, 0))
    }

    companion object
}
