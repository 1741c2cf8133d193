/*
 * Opens the contact-info route for the clicked row's user, sending that user's address from the
 * fragment's list at the clicked position.
 */
package androidx.camera.core.impl

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.contact.UserListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A user list's row (ll_item) clicked: the user's contact info (/main/contact_info). */
class UserInfoClickListener(private val fragment: UserListFragment) : OnItemChildClickListener {
    /**
     * The address comes from the fragment's adapter data, not the adapter argument, so position
     * must index that list. requireContext throws if the fragment is detached.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ARouter.getInstance().build("/main/contact_info")
            .withString("address", fragment.adapter.data[position].address)
            .navigation(fragment.requireContext())
    }
}
