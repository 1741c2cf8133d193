/*
 * Placeholder screen that only inflates its loading layout and returns the root; its view, data
 * and listener hooks are all empty.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentSelectGroupMemberLoadingBinding

class SelectGroupMemberLoadingFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupMemberLoadingBinding::class.java, this)

    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
