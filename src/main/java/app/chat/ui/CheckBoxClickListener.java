/*
 * Forwards a click on any view to a stored checkbox by calling its performClick, so the checkbox
 * toggles and runs its own listeners.
 */
package app.chat.ui;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final int mode;
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value leads to the same performClick call on the stored checkbox.
        switch (mode) {
            case 0:
                checkBox.performClick();
                return;
            default:
                checkBox.performClick();
                return;
        }
    }
}
