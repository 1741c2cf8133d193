/*
 * Lets the user pick a chat server before picking group members. initData embeds a
 * ChatServerListFragment whose selection callback navigates to the member-type screen when
 * groupConfig.hasMemberType() is true, or straight to the member screen otherwise, passing the
 * chosen address under the "server" key. The title bar's right button opens
 * ServerManagementActivity. When that returns, the embedded list is asked to reload.
 */
package com.bravarex.chat.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.contact.ServerManagementActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.FragmentSelectGroupServerBinding
import settings.AppSettings
import org.koin.android.ext.android.inject

class SelectGroupServerFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupServerBinding::class.java, this)

    /**
     * Set only in initData, so onActivityResult depends on initData having already run.
     */
    private lateinit var severFragment: ChatServerListFragment
    private val groupConfig by inject<AppSettings>()

    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData() {
        severFragment = ChatServerListFragment.newInstance(true).apply {
            onServerSelected = { info: ServerGroupInfo ->
                findNavController().navigate(
                    if (groupConfig.hasMemberType()) R.id.selected_group_member_type else R.id.selected_group_member,
                    bundleOf("server" to info.address)
                )
            }
        }
        // Tagged with the list class name so the child fragment can be found by that tag.
        childFragmentManager.beginTransaction()
            .add(R.id.server_container, severFragment, ChatServerListFragment::class.java.name)
            .commit()
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClickListener {
            activity?.onBackPressed()
        }
        binding.titleBar.setOnRightClickListener {
            startActivityForResult(
                Intent(requireContext(), ServerManagementActivity::class.java),
                0
            )
        }
        binding.titleBar.setRightText(getString(R.string.chat_account_menu_server))
    }

    /**
     * Reloads on any result, since neither requestCode nor resultCode is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The server list may have changed in the management screen, so reload it
        severFragment.viewModel.fetchServerGroupList()
    }

}
