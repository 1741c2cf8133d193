/*
 * Shows the contact list on top of UserListFragment. It observes the view model's primaryList
 * through an ObserverDispatcher, and refreshing only asks the view model to load again. Clicking a
 * row's ll_item goes to UserInfoClickListener. When the list is empty, a placeholder appears whose
 * action navigates to the contact QR code.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.UserInfoClickListener
import app.click2.NavClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding
import app.binding.ObserverDispatcher

@Route(path = "/main/contact_list")
class ContactListFragment : UserListFragment() {

    override fun initData() {
        // The base's initData loads (loadData); the list's rows reach the adapter once observed.
        super.initData()
        viewModel.primaryList.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    /**
     * Only reloads, because the observer from initData stays attached.
     */
    override fun loadData() {
        viewModel.load()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Child clicks are only dispatched for registered view ids, so without this the listener
        // below never fires.
        adapter.addChildClickViewIds(R.id.ll_item)
        adapter.setOnItemChildClickListener(UserInfoClickListener(this))
        val emptyViewBinding = LayoutEmptyFriendsListBinding.inflate(layoutInflater)
        emptyViewBinding.emptyAction.setOnClickListener(NavClickListener.CONTACT_QR_CODE)
        // The empty view is only shown while isUseEmpty is on, so it is set before the view is
        // attached.
        adapter.isUseEmpty = true
        adapter.setEmptyView(emptyViewBinding.root)
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
