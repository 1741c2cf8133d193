package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import app.chat.mute.ActivityResultHandler
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.contract.CompanyMemberSelector
import com.bravarex.chat.databinding.FragmentSelectGroupMemberTypeBinding
import company.CompanyService
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.route

/**
 * A team member's choice of whom a new group ([groupId] 0) or an invitation takes: colleagues, picked on the
 * team's page (CompanyMemberSelector, answered to ActivityResultHandler type 1), or friends (the member choice).
 * The arguments are the member choice's: "server" (kept as [groupName], the name ActivityResultHandler reads it
 * by) and "groupId".
 */
class SelectGroupMemberTypeFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupMemberTypeBinding::class.java, this)

    val viewModel: GroupViewModel by viewModel()

    private val oaService: CompanyService? by route("/oa/service")

    /** The server the group is made on. */
    @JvmField
    var groupName = ""

    @JvmField
    var groupId = 0L

    // Registered before the fragment starts, as AndroidX requires.
    @Suppress("UNCHECKED_CAST")
    private val teamMemberSelect: ActivityResultLauncher<String> =
        registerForActivityResult(CompanyMemberSelector(), ActivityResultHandler(this) as ActivityResultCallback<List<String>?>)

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        groupName = arguments?.getString("server").orEmpty()
        groupId = arguments?.getLong("groupId") ?: 0L
        binding.titleBar.title = getString(if (groupId != 0L) R.string.chat_title_invite_group_members else R.string.chat_title_create_group)
    }

    override fun initData() {
        viewModel.stateLive.observe(viewLifecycleOwner) { setupLoading(it) }
        // app.binding.ObserverDispatcher case 16: the group made, its chat opens.
        viewModel.groupInfo.observe(viewLifecycleOwner) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/chat").withString("address", it.id.toString())
                .withInt("channelType", 1).navigation(requireContext())
            dismiss()
            activity?.finish()
            bus.LiveDataBus.get(bus.MainEvents::class.java).tabPosition().value = app.tab.TabPosition(0, 1)
        }
        // app.utils.ObserverDispatcher case 18: the members added.
        viewModel.stickTopResult.observe(viewLifecycleOwner) {
            app.ui.ext.ToastUtils.show(this, R.string.tips_invite_group_members_success)
            dismiss()
            activity?.setResult(android.app.Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClickListener { activity?.onBackPressed() }
        binding.tvFromTeam.setOnClickListener {
            oaService?.let { teamMemberSelect.launch(it.buildUrl(mapOf("action" to "selectGroupMember", "gid" to groupId.toString()))) }
        }
        binding.tvFromFriends.setOnClickListener { findNavController().navigate(R.id.selected_group_member, arguments) }
    }

    companion object {
        /** The fragment's delegated properties (read by app.binding.ObserverDispatcher case 16). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(SelectGroupMemberTypeFragment::binding)
    }
}
