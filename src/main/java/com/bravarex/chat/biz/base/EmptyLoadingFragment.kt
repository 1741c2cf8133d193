/*
 * Fragment that only shows layout_empty_loading; its data, view and listener setup hooks are all
 * left empty.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.View

import com.bravarex.chat.biz.R
import com.seltavex.architecture.base.BaseFragment

class EmptyLoadingFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_empty_loading

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }
}
