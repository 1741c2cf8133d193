package app.ui.listener

import android.text.Html
import app.account.task.ActivityRouteCallback
import com.bravarex.chat.R
import config.AppConfig
import dialog.EasyDialog

internal class DeleteSessionAction(private val popup: SessionItemPopup) : () -> Unit {
    override fun invoke() {
        // The string resource takes the app name and the session name, and the result is then
        // parsed as HTML.
        val dialogText = popup.context.getString(
            R.string.chat_dialog_delete_session,
            AppConfig.appName,
            popup.sessionName
        )
        EasyDialog.Builder().apply {
            params.title = popup.context.getString(R.string.biz_tips)
            params.cancelText = popup.context.getString(R.string.biz_cancel)
            params.confirmText = popup.context.getString(R.string.biz_confirm)
            params.message = Html.fromHtml(dialogText)
            params.messageDrawable = null
            // ActivityRouteCallback handles the user's answer; this action only builds and shows
            // the dialog.
            params.listener = ActivityRouteCallback(popup)
        }.build(popup.context).show()
        // Dismissed as soon as the dialog shows, not after the user answers.
        popup.b.dismiss()
    }
}
