/*
 * Shows a group before joining it. initData asks the view model for the group's public info, which
 * reaches onJoinResult through the memberInfo observer. The join button sends the join request
 * with the inviter, and a success result opens the group's chat.
 */
package com.bravarex.chat.group

import android.view.View
import android.widget.TextView
import app.chat.target.Transaction2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.widget.CustomTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A group to join (extras server, groupId, inviterId, as its QR code names them): its public info from its server;
 * joining opens its chat.
 */
@Route(path = "/main/join_group_info")
class JoinGroupInfoActivity : BizActivity() {

    private val viewModel: GroupViewModel by viewModel()

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_join_group_info, null) }

    private val server get() = intent.getStringExtra("server")

    /**
     * Without the extra this is 0L, and that 0 is what both requests and the chat address then
     * get.
     */
    private val groupId get() = intent.getLongExtra("groupId", 0L)

    override fun getRoot(): View = layout

    override fun initView() {
        viewModel.memberInfo.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.successResult.observe(this) {
            // The chat is addressed by the group id as text, with channel type 1; finishing
            // afterwards keeps this screen out of the back stack.
            ARouter.getInstance().build("/main/chat").withString("address", groupId.toString()).withInt("channelType", 1).navigation(this)
            finish()
        }
        viewModel.stateLive.observe(this) { setupLoading(it) }
    }

    override fun initData() {
        viewModel.getGroupPubInfo(server, groupId)
    }

    override fun setEvent() {
        layout.findViewById<CustomTitleBar>(R.id.title_bar).setOnLeftClickListener { finish() }
        layout.findViewById<View>(R.id.btn_join_group).setOnClickListener {
            viewModel.joinGroup(server, groupId, intent.getStringExtra("inviterId"))
        }
    }

    companion object {
        /** The group's public info. */
        @JvmStatic
        fun onJoinResult(activity: JoinGroupInfoActivity, info: Transaction2) {
            // The public name wins; the plain name shows only when publicName is null.
            activity.layout.findViewById<TextView>(R.id.tv_group_name).text = info.publicName ?: info.name
            activity.layout.findViewById<TextView>(R.id.tv_member_num).text = info.memberNum.toString()
        }
    }
}
