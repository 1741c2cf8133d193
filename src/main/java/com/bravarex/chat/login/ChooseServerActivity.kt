/*
 * Hosts two ServerListFragment lists and keeps them current. initData observes messages and calls
 * loadServers, the add button opens the add screen for a result, and any RESULT_OK coming back
 * reloads the lists. Messages from the view model reach onServerChanged as toasts.
 */
package com.bravarex.chat.login

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseServerBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Choose the servers: the chat server list (type 1) over the contract server list (type 2), both
 * selectable, sharing this screen's ChooseServerViewModel. The title's right button adds a chat server.
 */
@Route(path = "/main/choose_server")
class ChooseServerActivity : BizActivity() {

    private val viewModel: ChooseServerViewModel by viewModel()
    private val binding by init { ActivityChooseServerBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.chat_login_choose_server))
        // Added only when fl_chat is empty, so a recreated activity keeps its restored fragments
        // instead of stacking new ones; commitNow runs the transaction immediately rather than
        // queueing it.
        if (supportFragmentManager.findFragmentById(R.id.fl_chat) == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_chat, ServerListFragment().apply { arguments = bundleOf("type" to 1, "selectable" to true) })
            .add(R.id.fl_contract, ServerListFragment.newInstance(selectable = true))
            .commitNow()
    }

    override fun initData() {
        viewModel.messageLiveData.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.loadServers()
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener {
            // Request code 100 marks the add screen, though onActivityResult reloads on any
            // RESULT_OK without checking the code.
            ARouter.getInstance().build("/main/add_server").withInt("type", 1).navigation(this, 100)
        }
        binding.titleBar.setRightText(getString(R.string.biz_add))
    }

    /** A server added, edited or deleted (RESULT_OK): the lists are read again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) viewModel.loadServers(false)
    }

    companion object {
        @JvmStatic
        fun onServerChanged(activity: ChooseServerActivity, message: String?) {
            // Null or empty messages show nothing.
            if (!message.isNullOrEmpty()) ToastUtils.show(activity, message)
        }
    }
}
