/*
 * Hosts the session tab as a one-page ViewPager2 holding a SessionListFragment. The two header
 * bindings live in fields that observers may fill. initData ties the wallet module state, the
 * connection state and the main tab position to observers scoped to the view lifecycle. Each
 * connection-state change retitles whichever headers exist. Clicks are routed by view id.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.transition.AutoTransition
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ConnectionManager
import app.chat.mute.SessionFragmentObserver
import app.utils.ObserverDispatcher
import bus.LiveDataBus
import bus.MainEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.base.walletModuleState
import com.bravarex.chat.databinding.FragmentSessionBinding
import com.bravarex.chat.databinding.LayoutNormalHeaderBinding
import com.bravarex.chat.databinding.LayoutWalletHeaderBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The session tab: its header (the wallet header, with scan and the account's code, while the wallet module is on;
 * else the normal one), the disconnect banner, the session list. The title opens the local search and tells the
 * connections' state.
 */
@Route(path = "/main/session")
class SessionFragment : BizFragment(), View.OnClickListener {

    val binding by BizFragment.FragmentBindingDelegate(FragmentSessionBinding::class.java, this)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so SessionListFragment, which uses
     * the same delegate, gets the same instance.
     */
    val viewModel: SessionViewModel by sharedViewModel()

    /** The headers, each made once (app.utils.ObserverDispatcher case 5). */
    @JvmField
    var walletHeader: LayoutWalletHeaderBinding? = null

    /**
     * Either header may still be null; refreshHeader writes through safe calls, so a title update
     * before a header exists does nothing.
     */
    @JvmField
    var normalHeader: LayoutNormalHeaderBinding? = null

    @JvmField
    val transitionSet = AutoTransition()

    private val connection: ConnectionManager by inject()

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // There is only ever one page, and it is always a new SessionListFragment.
        // FragmentStateAdapter(this) ties that page to this fragment's child fragment manager.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = SessionListFragment()
        }
    }

    override fun initData() {
        // Every observer here is bound to viewLifecycleOwner. It detaches when the view is
        // destroyed, so the next initData registers it again rather than stacking a second one.
        walletModuleState.observe(viewLifecycleOwner, ObserverDispatcher(this))
        connection.stateLiveData.observe(viewLifecycleOwner) { refreshHeader(it) }
        // map emits on every state change and does not drop repeats. For example, CONNECTING
        // followed by DISCONNECTED gives false twice.
        connection.stateLiveData.map { it == ConnectionManager.STATE_CONNECTED }
            .observe(viewLifecycleOwner, SessionFragmentObserver(this, 0))
        LiveDataBus.get(MainEvents::class.java).tabPosition().observe(viewLifecycleOwner, SessionFragmentObserver(this, 1))
    }

    override fun initListener() {}

    /** The header's title with the connections' [state] (ConnectionManager's). */
    fun refreshHeader(state: Int) {
        // Any state other than the two named ones, unknown values included, shows the disconnected
        // title; connected shows the plain tab title.
        val title = getString(when (state) {
            ConnectionManager.STATE_CONNECTED -> R.string.main_tab_session
            ConnectionManager.STATE_CONNECTING -> R.string.chat_title_session_connecting
            else -> R.string.chat_title_session_disconnected
        })
        walletHeader?.tvTitle?.text = title
        normalHeader?.tvTitle?.text = title
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Any id other than the two entries, such as the title's, opens local search.
            R.id.left_entry -> ARouter.getInstance().build("/main/qr_scan").navigation(requireContext())
            R.id.right_entry -> ARouter.getInstance().build("/main/qr_code").navigation(requireContext())
            else -> ARouter.getInstance().build("/main/search_local").navigation(requireContext())
        }
    }
}
