package com.bravarex.chat.account

import app.ui.ext.ToastUtils
import com.bravarex.chat.router.main.MainService

/** The menu's update entry: asks the main service for a newer version; its answer ("latest version", a failure) is shown. */
class CheckUpdateAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mainService as? MainService)?.checkUpdate(fragment.requireActivity()) { _, msg ->
            if (msg.isNotEmpty()) ToastUtils.show(fragment, msg)
        }
    }
}
