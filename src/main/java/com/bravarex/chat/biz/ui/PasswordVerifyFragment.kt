package com.bravarex.chat.biz.ui

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.chat.media.PasswordValidator
import app.ui.ext.ToastUtils
import app.ui.ext.handleLoadingState
import com.bravarex.chat.R
import password.PasswordVerifyListener
import state.LoadingState

abstract class PasswordVerifyFragment : DialogFragment() {

    @JvmField
    var listener: PasswordVerifyListener? = null

    fun setListener(listener: PasswordVerifyListener?) {
        this.listener = listener
    }

    /**
     * The password typed in [editText], trimmed, when it has 8 to 16 characters and passes
     * PasswordValidator; otherwise its tip is shown and the result is empty.
     */
    fun verifyPasswordEx(editText: EditText): String {
        val password = editText.text?.toString()?.trim().orEmpty()
        val tip = when {
            password.length < 8 || password.length > 16 -> R.string.chat_tips_update_encrypt_pwd3
            !PasswordValidator.isValid(password) -> R.string.chat_tips_update_encrypt_pwd4
            else -> return password
        }
        ToastUtils.show(this, tip)
        return ""
    }

    fun setupLoading(state: LoadingState) = handleLoadingState(this, state)
}
