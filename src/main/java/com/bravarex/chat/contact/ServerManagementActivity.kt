/*
 * Shows the account's server groups by hosting a ChatServerListFragment in its non-selectable
 * mode, and opens the add-group route from the title's right button. Any screen this activity
 * started for a result that returns RESULT_OK makes the view model fetch the group list again.
 */
package com.bravarex.chat.contact

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseServerGroupBinding
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 服务器管理: the account's server groups (ChatServerListFragment, not selectable: a row opens it for
 * editing); the title's right button adds one. A changed group (RESULT_OK) reloads the list.
 */
@Route(path = "/main/server_manage")
class ServerManagementActivity : BizActivity() {

    private val viewModel: ServerManageViewModel by viewModel()
    private val binding by init { ActivityChooseServerGroupBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.chat_login_server_manage))
        // On recreation the fragment manager restores the list fragment itself, so it is added
        // only when the container is empty; otherwise a second list would stack on the first.
        if (supportFragmentManager.findFragmentById(R.id.fcv_container) == null) supportFragmentManager.beginTransaction()
            .add(R.id.fcv_container, ChatServerListFragment.newInstance(false))
            .commit()
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener {
            // Request code 100 is passed, but onActivityResult never checks it.
            ARouter.getInstance().build("/main/add_server_group").navigation(this, 100)
        }
        binding.titleBar.setRightText(getString(R.string.biz_add))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the current list as it is.
        if (resultCode == RESULT_OK) viewModel.fetchServerGroupList()
    }
}
