/*
 * Screen for picking members to remove from a group and sending the removal request. initData
 * injects the routed Group and places a GroupUserListFragment in the container. Confirm reads that
 * fragment's members as user ids and calls GroupViewModel.removeGroupMembers. Results come back
 * through two observed LiveData streams that the companion handlers turn into loading UI and a
 * RESULT_OK finish.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityRemoveGroupUserBinding
import app.ui.ext.ToastUtils
import state.LoadingState
import model.Group
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/remove_group_user")
class RemoveGroupUserActivity : BizActivity() {

    private lateinit var fragment: GroupUserListFragment

    override fun initData() {
        // Injection must run before groupInfo is read, or groupInfo stays null and no list
        // fragment is ever added.
        ARouter.getInstance().inject(this)

        groupInfo?.let {
            // A fragment already in the container, for example after recreation, is reused instead
            // of adding a second list over it.
            fragment = supportFragmentManager.findFragmentById(R.id.fcv_container) as? GroupUserListFragment
                ?: GroupUserListFragment.newInstance(it.gid, "ACTION_MULTI", 0).also { added ->
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.fcv_container, added)
                        commit()
                    }
                }
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    private val viewModel: GroupViewModel by viewModel()

    private val binding by init {
        ActivityRemoveGroupUserBinding.inflate(layoutInflater)
    }

    @JvmField
    @Autowired
    var groupInfo: Group? = null

    override fun initView() {
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.muteResult.observe(this, app.binding.ObserverDispatcher(this))
    }

    override fun setEvent() {
        binding.header.setOnLeftClickListener {
            onBackPressed()
        }
        binding.btConfirm.setOnClickListener {
            onConfirmRemove(it)
        }
    }


    private fun onConfirmRemove(view: View) {
        groupInfo?.apply {
            // This runs only when groupInfo is set, the same condition under which fragment was
            // assigned in initData.
            fragment.members.map { it.userId }
                .let {
                    if (it.isEmpty()) {
                        ToastUtils.show(this@RemoveGroupUserActivity, R.string.chat_tips_select_delete_users)
                        // This return leaves onConfirmRemove itself, since let is inline, so an
                        // empty selection never reaches the view model.
                        return
                    }
                    // The server address comes from the injected group, and the ids come from the
                    // list just mapped.
                    viewModel.removeGroupMembers(server.address, gid, it)
                }
        }
    }

    companion object {
        /** app.utils.ObserverDispatcher case 17. */
        @JvmStatic
        fun handleLoadState(activity: RemoveGroupUserActivity, state: LoadingState) {
            activity.setupLoading(state)
        }

        /**
         * app.binding.ObserverDispatcher case 14: any muteResult value counts as success and closes with RESULT_OK.
         */
        @JvmStatic
        fun onRemoveResult(activity: RemoveGroupUserActivity, any: Any?) {
            activity.dismiss()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

}
