/*
 * Supplies a fragment whose view is the root of a FragmentGroupMessageBinding created through the
 * BizFragment binding delegate, and whose data, view and listener hooks do nothing.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentGroupMessageBinding

class GroupMsgFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentGroupMessageBinding::class.java, this)

    override fun createView(): View {
        return binding.root
    }

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }
}
