/*
 * Reacts to a popup being dismissed, either by passing a Kotlin object reference to the chat
 * screen's handler or by invoking a stored no-argument function.
 */
package app.chat.mute;

import android.widget.PopupWindow;

import com.bravarex.chat.conversation.ChatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(ObjectRef objectRef) {
        this.type = 0;
        this.target = objectRef;
    }

    public DismissListener(Function0 function0) {
        this.type = 1;
        this.target = function0;
    }

    @Override
    public final void onDismiss() {
        // Kind 1 comes from the function constructor and kind 0 from the reference constructor.
        if (this.type != 0) {
            ((Function0) this.target).invoke();
        } else {
            ChatActivity.onPopupDismissed((ObjectRef) this.target);
        }
    }
}
