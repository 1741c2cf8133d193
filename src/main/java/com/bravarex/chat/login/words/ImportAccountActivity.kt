/*
 * Hosts the mnemonic import screen by inflating its view binding and placing an ImportMnemFragment
 * in the container. The top bar's left button closes the screen, and the status and navigation
 * bars are painted white with dark icons.
 */
package com.bravarex.chat.login.words

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityImportAccountBinding
import statusbar.StatusBarHelper

@Route(path = "/main/import_account")
class ImportAccountActivity : BizActivity() {
    private val binding by init { ActivityImportAccountBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    override fun initView() {
        // The fragment is added only when the container is empty, so a fragment restored after a
        // configuration change is kept rather than stacked under a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, ImportMnemFragment())
            commit()
        }
    }

    override fun setEvent() {
        binding.topBar.setOnLeftClickListener { finish() }
    }

    override fun setSystemBar() {
        StatusBarHelper.setColor(this, Color.WHITE, 0)
        StatusBarHelper.setLightMode(this, true)
        window?.navigationBarColor = Color.WHITE
    }

    override fun initData() {
    }
}
