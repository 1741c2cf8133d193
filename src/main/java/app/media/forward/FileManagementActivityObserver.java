/*
 * Routes LiveData emissions to static handlers of FileManagementActivity, choosing by the kind
 * given at construction. Kind 0 passes a LoadingState to onLoadingState, and any other kind passes
 * a List to onFilesDeleted. The casts are unchecked, so each instance must observe data of the
 * matching type.
 */
package app.media.forward;

import androidx.lifecycle.Observer;

import com.bravarex.chat.media.FileManagementActivity;

import java.util.List;

import state.LoadingState;

public final class FileManagementActivityObserver implements Observer {

    public final int kind;

    public final FileManagementActivity activity;



    public FileManagementActivityObserver(FileManagementActivity fileManagementActivity, int i) {
        this.kind = i;
        this.activity = fileManagementActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FileManagementActivity.onLoadingState(this.activity, (LoadingState) obj);
                return;
            default:
                FileManagementActivity.onFilesDeleted(this.activity, (List) obj);
                return;
        }
    }


}
