/*
 * Restores the session list's scroll position after a list update. It places the item at the
 * captured position at the captured pixel offset from the list's start edge. Both type values
 * perform the same scroll.
 */
package app.chat.mute;

import com.bravarex.chat.conversation.SessionListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionRunnable implements Runnable {
    public final int type;
    public final SessionListFragment fragment;
    public final int position;
    public final int offset;

    /**
     * The type code comes last in the argument list; position and offset are captured when the
     * runnable is built, not when it runs.
     */
    public ScrollPositionRunnable(SessionListFragment sessionListFragment, int i, int i2, int i3) {
        this.type = i3;
        this.fragment = sessionListFragment;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SessionListFragment sessionListFragment = this.fragment;
                int i = this.position;
                int i2 = this.offset;
                SessionListFragment.Companion companion = SessionListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
                // For position 5 and offset -30, item 5 is laid out with its start 30 pixels
                // before the list's start edge.
                sessionListFragment.getLayoutManager().scrollToPositionWithOffset(i, i2);
                return;
            default:
                SessionListFragment sessionListFragment2 = this.fragment;
                int i3 = this.position;
                int i4 = this.offset;
                SessionListFragment.Companion companion2 = SessionListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionListFragment2, "this$0");
                sessionListFragment2.getLayoutManager().scrollToPositionWithOffset(i3, i4);
                return;
        }
    }
}
