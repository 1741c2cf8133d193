/*
 * LiveData observer that passes EditServerActivity updates to its static handlers. Kind 0 expects
 * LoadingState values, and any other kind expects EditResult values.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.EditServerActivity;

import model.EditResult;

import state.LoadingState;

public final class EditServerObserver implements Observer {
    public final int kind;

    public final EditServerActivity activity;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                // The cast has to match the LiveData this observer is registered on, or it throws
                // ClassCastException here.
                EditServerActivity.handleLoading(this.activity, (LoadingState) object);
                return;
            }
            default: {
                EditServerActivity.handleEditResult(this.activity, (EditResult) object);
                return;
            }
        }
    }

    public EditServerObserver(EditServerActivity editServerActivity, int kind) {
        this.kind = kind;
        this.activity = editServerActivity;
    }
}
