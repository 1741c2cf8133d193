/*
 * Copies the message content to the clipboard as plain text labelled "message", shows a
 * confirmation toast, then dismisses.
 */
package app.ui.listener

import android.content.ClipData
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import app.ui.ext.ToastUtils
import app.ui.ext.clipboardManager

internal class CopyMessageAction(
    private val message: ChatMessage,
    private val popup: MessagePopup
) : () -> Unit {
    override fun invoke() {
        ClipData.newPlainText("message", message.msg.content)?.let { clipData ->
            popup.a.clipboardManager?.setPrimaryClip(clipData)
            ToastUtils.show(popup.a, R.string.chat_tips_copy_message_content)
        }
        popup.b.dismiss()
    }
}
