/*
 * Shows the encrypted-password screen by putting one fragment into fl_container. initView injects
 * setMode and bindPhone through ARouter, then adds SetEncryptPasswordFragment with bindPhone when
 * setMode is true, otherwise UpdateEncryptPasswordFragment.
 */
package com.bravarex.chat.security

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEncryptPasswordBinding

@Route(path = "/main/encrypt_password")
class EncryptPasswordActivity : BizActivity() {
    private val binding by lazy { ActivityEncryptPasswordBinding.inflate(layoutInflater) }
    @Autowired
    @JvmField
    var setMode = false
    @Autowired
    @JvmField
    var bindPhone: String? = null


    override fun getRoot(): View = binding.root

    override fun initView() {
        // Injection must run before the setMode check, or both fields keep their defaults.
        ARouter.getInstance().inject(this)
        // A fragment already in the container, as when one is restored after recreation, means
        // adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        if (setMode) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, SetEncryptPasswordFragment.newInstance(bindPhone))
                    .commit()
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, UpdateEncryptPasswordFragment())
                    .commit()
        }
    }

    override fun initData() {
    }

    override fun setEvent() {
    }
}
