package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.transition.AutoTransition
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ConnectionManager
import app.chat.mute.SessionFragmentObserver
import bus.LiveDataBus
import bus.MainEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSessionBinding
import org.koin.android.ext.android.inject

/** The session tab: the disconnect banner over the session list. */
@Route(path = "/main/session")
class SessionFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentSessionBinding::class.java, this)

    @JvmField
    val transitionSet = AutoTransition()

    private val connection: ConnectionManager by inject()

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = SessionListFragment()
        }
    }

    override fun initData() {
        connection.stateLiveData.map { it == ConnectionManager.STATE_CONNECTED }
            .observe(viewLifecycleOwner, SessionFragmentObserver(this, 0))
        LiveDataBus.get(MainEvents::class.java).tabPosition().observe(viewLifecycleOwner, SessionFragmentObserver(this, 1))
    }

    override fun initListener() {}
}
