package com.bravarex.chat.contact

import android.view.View
import app.binding.ConnectionManager
import app.binding.FragmentEventObserver
import app.click2.ContactUnblockUserRequestBlock
import app.click2.ContactUserRequestBlock
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.core.session.data.UserRepository
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityContactInfoBinding
import model.ContactError
import company.Company
import kotlin.jvm.internal.Ref.ObjectRef
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.DatabaseProvider
import request.request

/**
 * A user's contact info (extra "address"): name, address and remark as stored, refreshed from the
 * chain; from here, chat, remark, block or unblock, and delete the friend.
 */
@Route(path = "/main/contact_info")
class ContactInfoActivity : BizActivity(), View.OnClickListener {

    @Autowired
    @JvmField
    var address = ""

    private val viewModel by viewModel<ContactViewModel>()

    private val binding by init { ActivityContactInfoBinding.inflate(layoutInflater) }

    private var user: ContactError? = null

    private val server = ObjectRef<String>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        address = intent.getStringExtra("address").orEmpty()
    }

    override fun initData() {
        DatabaseProvider.getDatabase().friendUserDao().getUserDetailLive(address).observe(this) { showUser(it) }
        viewModel.request(block = ContactUserRequestBlock(viewModel, address))
        val connection = get<ConnectionManager>()
        connection.observeConnectState(this, FragmentEventObserver(this, server))
        get<UserRepository>().getCompanyUserLive(address).observe(this) { user ->
            user.company?.let { company -> connection.observeConnectState(this, FragmentEventObserver(this, company)) }
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        listOf(binding.tvChat, binding.tvRemark, binding.tvBlock, binding.tvDelete).forEach { it.setOnClickListener(this) }
    }

    private fun showUser(contact: ContactError?) {
        user = contact
        server.element = contact?.servers?.firstOrNull()?.address
        binding.tvName.text = contact?.getDisplayName() ?: address
        binding.tvAddress.text = address
        binding.tvRemark.text = contact?.remark
        binding.tvBlock.setText(if (isBlocked()) R.string.chat_action_unblock else R.string.chat_action_block)
    }

    private fun isBlocked() = (user?.flag ?: 0) and 2 == 2

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_chat -> ARouter.getInstance().build("/main/chat").withString("address", address)
                .withInt("channelType", 0).withString("name", user?.getDisplayName()).navigation(this)
            R.id.tv_remark -> ARouter.getInstance().build("/main/contact_remark").withString("address", address)
                .withString("remark", user?.remark).navigation(this)
            R.id.tv_block -> if (isBlocked()) {
                viewModel.request(block = ContactUnblockUserRequestBlock(viewModel, address))
            } else {
                viewModel.request { execute { viewModel.repository.blockUser(listOf(address)) } }
            }
            R.id.tv_delete -> viewModel.request {
                execute { viewModel.repository.deleteFriends(listOf(address)) }
                onSuccess<String> { finish() }
            }
        }
    }

    companion object {
        /** The user's chat server (the ref's value) connected or not, as its connection (the pair's key) says. */
        @JvmStatic
        fun onRemarkChanged(activity: ContactInfoActivity, server: ObjectRef<String>, pair: Pair<String, Int>) =
            server.element?.let { activity.showServerState(it, pair) }

        /** The same for the user's team's IM server. */
        @JvmStatic
        fun onCompanyLoaded(activity: ContactInfoActivity, company: Company, pair: Pair<String, Int>) =
            activity.showServerState(company.imServer, pair)
    }

    private fun showServerState(server: String, pair: Pair<String, Int>) {
        if (pair.first != ConnectionManager.keyOf(server)) return
        binding.tvServerTips.visibility = if (pair.second == ConnectionManager.STATE_CONNECTED) View.GONE else View.VISIBLE
    }
}
