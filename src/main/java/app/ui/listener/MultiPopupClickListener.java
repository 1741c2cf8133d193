/*
 * Forwards a click to a wrapped listener and then calls dismiss on the AddMenuPopup's window.
 * Modes 0 through 4 and any other value all run the same three steps, so behaviour does not depend
 * on the mode.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class MultiPopupClickListener implements View.OnClickListener {
    /**
     * Set by the caller and used only to pick a switch branch. Values 0 to 4 have named cases, and
     * any other value goes to the default branch, which behaves the same.
     */
    public final int mode;

    public final View.OnClickListener listener;

    public final AddMenuPopup popup;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // Both fields are final and the constructor accepts nulls, so a null listener or
                // popup fails only at the first click, when these checks throw before the listener
                // runs.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                // The listener runs before the popup closes, so it sees the popup still showing.
                // If it throws, the window is never dismissed.
                listener.onClick(view);
                popup.window.dismiss();
                return;
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.window.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.window.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.window.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.window.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.window.dismiss();
                return;

        }
    }

    public MultiPopupClickListener(View.OnClickListener listener, AddMenuPopup popup, int i) {
        this.mode = i;
        this.listener = listener;
        this.popup = popup;
    }
}
