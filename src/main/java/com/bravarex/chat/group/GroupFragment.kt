package com.bravarex.chat.group

import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.biz.base.BizFragment

/**
 * The contacts tab's groups page. Only what the contacts tab calls (its constructor): the group list
 * itself (its servers and pager) comes with the group screens.
 */
class GroupFragment : BizFragment() {
    override fun createView(): View = RecyclerView(requireContext())
    override fun initView(view: View, savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListener() {}
}
