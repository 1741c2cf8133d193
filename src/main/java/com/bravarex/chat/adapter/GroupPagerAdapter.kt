package com.bravarex.chat.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.group.GroupListFragment

/** The groups page's pages: one [GroupListFragment] per server of [groups], by its address ("url"). */
class GroupPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    @JvmField
    val groups = mutableListOf<ServerGroupInfo>()

    override fun getItemCount(): Int = groups.size

    override fun createFragment(position: Int): Fragment =
        GroupListFragment().apply { arguments = bundleOf("url" to groups[position].address) }
}
