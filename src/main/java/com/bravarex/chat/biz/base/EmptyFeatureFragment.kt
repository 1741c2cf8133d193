/*
 * Placeholder page for a feature that is not yet open: it shows fragment_empty_feature, and its
 * data, view and listener hooks do nothing.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.View

import com.bravarex.chat.biz.R
import com.seltavex.architecture.base.BaseFragment

/**
 * 即将开通空页面
 */
class EmptyFeatureFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_empty_feature

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }
}
