/*
 * Routes LiveData emissions to static handlers of FileManagementActivity by kind: 0 delivers a
 * Boolean to onSelectModeChanged, and any other value delivers a String to onFilesDownloaded. An
 * observer built with the wrong kind for its source fails with ClassCastException on the first
 * emission.
 */
package app.media.forward;

import androidx.lifecycle.Observer;

import com.bravarex.chat.media.FileManagementActivity;

public final class FileManagementStateObserver implements Observer {

    public final int kind;

    public final FileManagementActivity activity;



    public FileManagementStateObserver(FileManagementActivity fileManagementActivity, int i) {
        this.kind = i;
        this.activity = fileManagementActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FileManagementActivity.onSelectModeChanged(this.activity, (Boolean) obj);
                return;
            default:
                FileManagementActivity.onFilesDownloaded(this.activity, (String) obj);
                return;
        }
    }


}
