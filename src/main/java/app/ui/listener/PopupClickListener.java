/*
 * Runs a wrapped click listener and then calls dismiss on popup.b_4 of the ArrowFreePopup. Mode 0
 * and every other mode do exactly the same.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;

    public final View.OnClickListener listener;

    public final ArrowFreePopup popup;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // The constructor does not check for null, so a missing listener or popup is
                // reported only here, at click time. The listener runs before dismiss, so if it
                // throws, the popup stays shown.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
        }

    }

    public PopupClickListener(View.OnClickListener listener, ArrowFreePopup popup, int i) {
        this.mode = i;
        this.listener = listener;
        this.popup = popup;
    }
}
