/*
 * Empty page for a tab item that shows fragment_empty_tab, with no data loading, view setup or
 * listeners.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.View

import com.bravarex.chat.biz.R
import com.seltavex.architecture.base.BaseFragment

/**
 * 标签项空页面
 */
class EmptyTabFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_empty_tab
    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

}
