package app.ui.listener

import android.view.View
import android.widget.Checkable
import com.bravarex.chat.widget.ChatInputView
import util.ViewUtils

class ThrottledClickListener (
    private val view: View,
    private val delayMillis: Long,
    private val listener: ChatInputView.ClickHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selfView = view
        val currentTimeStamp: Long = System.currentTimeMillis()
        // The last-click time is kept per view. With delay 500, a 500 ms gap is dropped and 501
        // passes; Checkable views always pass.
        if (currentTimeStamp - ViewUtils.lastClickTime(selfView) > delayMillis || selfView is Checkable)
        {
            ViewUtils.setLastClickTime(selfView, currentTimeStamp)
            listener.action(selfView)
        }
    }
}
