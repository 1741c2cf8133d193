/*
 * Click listener that forwards a click to a wrapped listener and then calls dismiss on popup.b_4
 * of the OptionPopup. Mode 0, mode 1 and every other value run identical steps.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DelayedPopupClickListener implements View.OnClickListener {
    public final int mode;

    public final View.OnClickListener listener;
    public final OptionPopup popup;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // The constructor accepts nulls, so a null listener or popup is only caught here,
                // on the first click, where the Kotlin check throws before anything runs.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                // The wrapped listener runs while the popup is still showing; if it throws, the
                // dismiss below is skipped.
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();

        }
    }

    public DelayedPopupClickListener(View.OnClickListener listener, OptionPopup popup, int i) {
        this.mode = i;
        this.listener = listener;
        this.popup = popup;
    }
}
