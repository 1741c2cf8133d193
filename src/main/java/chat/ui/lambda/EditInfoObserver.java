/*
 * Dispatches LiveData values to an EditInfoActivity by a fixed type index: type 0 passes a
 * LoadingState to setupLoading, and any other type passes the saved nickname string to the
 * activity's static handler.
 */
package chat.ui.lambda;

import androidx.lifecycle.Observer;

import com.bravarex.chat.ui.EditInfoActivity;

import state.LoadingState;

public final class EditInfoObserver implements Observer {
    /**
     * Decides how onChanged casts its value and which handler it calls.
     */
    public final int type;

    public final EditInfoActivity owner;

    public EditInfoObserver(EditInfoActivity editInfoActivity, int type) {
        this.type = type;
        this.owner = editInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.owner.setupLoading((LoadingState) obj);
                return;
            default:
                EditInfoActivity.onNicknameSaved(this.owner, (String) obj);
                return;
        }
    }
}
