package com.bravarex.chat.biz.ui

import androidx.fragment.app.DialogFragment
import l5.PasswordVerifyListener

abstract class PasswordVerifyFragment : DialogFragment() {

    @JvmField
    var listener: PasswordVerifyListener? = null

    fun setListener(listener: PasswordVerifyListener?) {
        this.listener = listener
    }
}
