package app.ui.listener

import android.text.Html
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
        EasyDialog.Builder()
            .setTitle(popup.context.getString(R.string.biz_tips))
            .setLeftText(popup.context.getString(R.string.biz_cancel))
            .setRightText(popup.context.getString(R.string.biz_confirm))
            .setMessage(Html.fromHtml(dialogText))
            // The confirmation is ActivityRouteCallback's case 6, which can't be built before its other
            // targets are: the same steps, here.
            .setRightListener { dialog ->
                (dialog as EasyDialog).dismiss()
                popup.viewModel.deleteSession(popup.sessionId, popup.sessionType)
            }
            .build(popup.context).show()
        // Dismissed as soon as the dialog shows, not after the user answers.
        popup.b.dismiss()
    }
}
