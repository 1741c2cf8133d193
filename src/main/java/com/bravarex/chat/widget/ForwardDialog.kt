package com.bravarex.chat.widget

import android.app.AlertDialog
import android.content.Context
import app.chat.data.ChatMessage
import app.chat.target.ChatTargetOwner
import com.bravarex.chat.R

/** Asks before [messages] go to [target] (named in the title); confirming hands them to [onConfirm]. */
class ForwardDialog(context: Context, messages: List<ChatMessage>, target: ChatTargetOwner, onConfirm: (List<ChatMessage>) -> Unit) :
    AlertDialog(context) {
    init {
        setTitle(target.getDisplayName())
        setButton(BUTTON_NEGATIVE, context.getString(R.string.biz_cancel)) { _, _ -> }
        setButton(BUTTON_POSITIVE, context.getString(R.string.biz_confirm)) { _, _ -> onConfirm(messages) }
    }
}
