/*
 * Click listener for a photo-selection dialog: mode 0 asks the SelectPhotoListener to take a
 * photo, and every other mode asks it to open the gallery. In both cases the dialog is dismissed
 * after the listener returns.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bravarex.chat.widget.SelectPhotoDialog;
import listener.SelectPhotoListener;

public final class PhotoDialogClickListener implements View.OnClickListener {
    public final int mode;

    public final SelectPhotoDialog dialog;

    public final SelectPhotoListener listener;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // Nulls passed to the constructor surface here as thrown checks; if the gallery
                // callback throws, the dialog stays open.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                listener.onOpenGallery();
                dialog.dismiss();
                return;
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                listener.onTakePhoto();
                dialog.dismiss();
        }

    }

    public PhotoDialogClickListener(SelectPhotoListener l, SelectPhotoDialog d, int i) {
        this.mode = i;
        this.listener = l;
        this.dialog = d;
    }
}
