package app.ui.listener;

import android.view.View;

/**
 * Modes 0 to 4 and the default all do the same thing, so mode does not change the outcome. The
 * caller's listener always runs before the popup is dismissed.
 */
public final class MultiPopupClickListener implements View.OnClickListener {
    public final int mode;

    public final View.OnClickListener listener;

    public final MenuPopup popup;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                // Dismissal follows the listener, so the listener still sees the popup open. If
                // the listener throws, the popup is not dismissed.
                popup.b_4.dismiss();
                return;
            case 0:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 1:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 2:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 3:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;
            case 4:
                ce.t_2.g(listener, "$listener");
                ce.t_2.g(popup, "$popup");
                listener.onClick(view);
                popup.b_4.dismiss();
                return;

        }
    }

    public MultiPopupClickListener(View.OnClickListener listener, MenuPopup popup, int i) {
        this.mode = i;
        this.listener = listener;
        this.popup = popup;
    }
}
