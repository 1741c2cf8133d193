/*
 * Forwards clicks to a ChatInputView.ClickHandler and drops repeats that arrive within delayMillis
 * of the last accepted click, recording the time for each accepted click.
 */
package app.ui.listener

import android.view.View
import android.widget.Checkable
import com.bravarex.chat.widget.ChatInputView
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime

class ThrottledClickListener (
    private val view: View,
    private val delayMillis: Long,
    private val listener: ChatInputView.ClickHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The constructor's view, not the v argument, is used both for timing and as the value
        // passed to the handler.
        val selfView = view
        val currentTimeStamp: Long = System.currentTimeMillis()
        // Checkable views bypass the throttle; because the test is strict, with delayMillis 500 a
        // click exactly 500 ms later is dropped.
        if (currentTimeStamp - getLastClickTime(selfView) > delayMillis || selfView is Checkable)
        {
            setLastClickTime(selfView, currentTimeStamp)
            listener.action(selfView)
        }
    }
}
