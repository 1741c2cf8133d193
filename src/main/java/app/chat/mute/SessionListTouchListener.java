/*
 * Copies the touch point of every event on the list view into the fragment's touchX and touchY
 * fields, overwriting the previous point each time.
 */
package app.chat.mute;

import android.view.MotionEvent;
import android.view.View;

import com.bravarex.chat.conversation.SessionListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionListTouchListener implements View.OnTouchListener {
    public final SessionListFragment fragment;

    public SessionListTouchListener(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SessionListFragment sessionListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
        sessionListFragment.touchX = (int) motionEvent.getX();
        sessionListFragment.touchY = (int) motionEvent.getY();
        // Coordinates are view-local and truncated, so 123.7 becomes 123; returning false leaves
        // the event unconsumed for the view's own handling.
        return false;
    }
}
