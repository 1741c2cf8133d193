package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.h_2
import app.click2.NavClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding
import app.binding.ObserverDispatcher

@Route(path = "/main/contact_list")
class ContactListFragment : UserListFragment() {

    override fun observeAndLoad() {
        // The list is observed before load() so rows written by the load reach the adapter.
        super.observeAndLoad()
        viewModel.primaryList.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.load()
    }

    /**
     * Only reloads, because the observer from observeAndLoad stays attached.
     */
    override fun onRefresh() {
        viewModel.load()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        listAdapter.a(R.id.ll_item)
        listAdapter.i = h_2(this)
        val emptyViewBinding = LayoutEmptyFriendsListBinding.inflate(layoutInflater)
        // Shown when the list is empty; its action goes to the contact QR code.
        emptyViewBinding.emptyAction.setOnClickListener(NavClickListener.CONTACT_QR_CODE)
        listAdapter.b = true
        listAdapter.y(emptyViewBinding.root)
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
