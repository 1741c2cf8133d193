/*
 * Lets the user pick a server and returns it to the caller. A ChatServerListFragment, created with
 * `true`, fills the container, and its selection callback puts the chosen item in the "serverInfo"
 * extra with RESULT_OK, then finishes. The title bar's right button opens the server management
 * screen for a result. Whenever any result comes back, the server group list is fetched again.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseServerGroupBinding
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/choose_server_group")
class ChooseServerGroupActivity : BizActivity() {

    private val viewModel: ServerManageViewModel by viewModel()

    private val binding: ActivityChooseServerGroupBinding by init {
        ActivityChooseServerGroupBinding.inflate(
            layoutInflater
        )
    }

    override fun getRoot(): View = binding.root

    val darkStatusColor: Boolean
        get() = true

    override fun initData() {

    }

    override fun initView() {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than a second copy being built.
        val restored =
            supportFragmentManager.findFragmentById(R.id.fcv_container) as? ChatServerListFragment
        val fragment = (restored ?: ChatServerListFragment.newInstance(true)).apply {
            // The callback is a plain property that is not saved with the fragment, so it is
            // assigned on both the restored and the new instance.
            onServerSelected = {
                setResult(Activity.RESULT_OK, Intent().putExtra("serverInfo", it))
                finish()
            }
        }
        // Adding only when nothing was restored keeps a duplicate fragment from stacking in the
        // same container.
        if (restored == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fcv_container, fragment)
        }.commit()
    }

    override fun setEvent() {
        binding.titleBar.apply {
            setOnLeftClickListener { finish() }
            setRightText(getString(R.string.chat_account_menu_server))
            setOnRightClickListener {
                // Navigating with request code 0 makes the closing of the management screen reach
                // onActivityResult.
                ARouter.getInstance().build("/main/server_manage").navigation(
                    this@ChooseServerGroupActivity, 0
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches whatever the request code or result is, cancel included, because the groups
        // may have changed on the management screen.
        viewModel.fetchServerGroupList()
    }

}
