/*
 * Forwards a click on another view to a CheckBox, so tapping the surrounding view toggles the box
 * and runs its own listeners; both kind values do the same thing.
 */
package app.media.forward;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final int kind;

    public final CheckBox cbSelect;



    public CheckBoxClickListener(CheckBox checkBox, int i) {
        this.kind = i;
        this.cbSelect = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.cbSelect.performClick();
                return;
            default:
                this.cbSelect.performClick();
                return;
        }
    }


}
