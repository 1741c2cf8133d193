/*
 * Builds a friend-picker list on top of UserListFragment. It always reports itself as selectable
 * and reads any already selected user ids from its arguments. When the list is empty it shows a
 * view whose action opens the add-friend screen. It loads users through the view model and pushes
 * primaryList into the adapter.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding

class SelectFriendFragment : UserListFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val selectable = true

    var selectedUsers: List<String>? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The safe cast yields null when "selectUsers" is missing or is not an ArrayList.
        selectedUsers = arguments?.getSerializable("selectUsers") as? ArrayList<String>
        val emptyBinding = LayoutEmptyFriendsListBinding.inflate(layoutInflater)
        emptyBinding.emptyAction.setOnClickListener {
            ARouter.getInstance().build("/main/add_friend").navigation()
        }
        adapter.setEmptyView(emptyBinding.root)
        // Hides the header while the empty view is showing.
        adapter.headerWithEmptyEnable = false
    }

    override fun isSelectable(): Boolean {
        return selectable
    }

    /**
     * 获取用户列表
     */
    override fun loadData() {
        viewModel.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Uses viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.primaryList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

}
