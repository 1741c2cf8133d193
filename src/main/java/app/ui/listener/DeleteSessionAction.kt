/*
 * Shows a cancel/confirm dialog whose message is rendered as HTML, with ActivityRouteCallback
 * attached to the confirm button, and dismisses right after showing it without waiting for a
 * choice.
 */
package app.ui.listener

import android.text.Html
import app.account.task.ActivityRouteCallback
import com.bravarex.chat.R
import config.AppConfig
import dialog.EasyDialog

internal class DeleteSessionAction(private val popup: SessionItemPopup) : () -> Unit {
    override fun invoke() {
        // The resource takes two format arguments, the app name first and the session name second.
        val dialogText = popup.context.getString(
            R.string.chat_dialog_delete_session,
            AppConfig.appName,
            popup.sessionName
        )
        EasyDialog.Builder()
            .setTitle(popup.context.getString(R.string.biz_tips))
            .setLeftText(popup.context.getString(R.string.biz_cancel))
            .setRightText(popup.context.getString(R.string.biz_confirm))
            .setMessage(Html.fromHtml(dialogText))
            .setRightListener(ActivityRouteCallback(popup))
            .build(popup.context).show()
        popup.b.dismiss()
    }
}
