package com.bravarex.chat.account

import app.ui.ext.ToastUtils
import com.bravarex.chat.router.main.MainService

/** The menu's update entry: asks the main service for a newer version; a failed check is shown. */
class CheckUpdateAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mainService as? MainService)?.checkUpdate(fragment.requireActivity()) { result, msg ->
            if (!result) ToastUtils.show(fragment, msg)
        }
    }
}
