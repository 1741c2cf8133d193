/*
 * Turns touch gestures on one chat row into calls on the adapter's config, each passing the row
 * view and its item. A long press also stores the config's boolean answer in the adapter's
 * longClickHandled field.
 */
package app.forward.ui

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import app.chat.data.ChatListItem

class ChatItemGestureListener(
        private val itemView: View,
        private val adapter: ChatAdapter,
        private val item: ChatListItem
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true marks the down event as handled, so a touch handler that returns the
     * detector's result keeps receiving the rest of the gesture, and taps, double taps and long
     * presses can then be reported.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        adapter.config.onChatLayoutDoubleTap(itemView, item)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        //长按震动
        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        adapter.longClickHandled = adapter.config.onChatLayoutLongClick(itemView, item)
    }

    /**
     * GestureDetector calls this only after the double-tap timeout passes without a second tap, so
     * a double tap never also fires the click callback.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        //触发点击音效
        itemView.performClick()
        adapter.config.onChatLayoutClick(itemView, item, adapter)
        return true
    }
}
