/*
 * Lists blocked contacts on top of the shared user list screen. After the base setup it also
 * observes the view model's secondaryList, registers child clicks on ll_item rows and sets a
 * block-list empty view, while loadData passes a block-list request block to the same view model
 * load.
 */
package com.bravarex.chat.bean.mnem

import android.os.Bundle
import android.view.View

import androidx.camera.core.impl.UserInfoClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.contact.UserListFragment

import app.binding.ObserverDispatcher

import app.click2.ContactListBlockListRequestBlock

/**
 *拉黑列表
 */
@Route(path = "/main/block_list")
class BlockListFragment : UserListFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initData() {
        super.initData()
        viewModel.secondaryList.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The child click listener only fires for ids registered here, so clicks on ll_item reach
        // it only because of this call.
        adapter.addChildClickViewIds(R.id.ll_item)
        adapter.setOnItemChildClickListener(UserInfoClickListener(this))
        adapter.setEmptyView(R.layout.layout_empty_block_list)
    }

    /** The block list's load, at the start (the base's initData) and on pull-to-refresh. */
    override fun loadData() {
        viewModel.load(block = ContactListBlockListRequestBlock(viewModel))
    }
}
