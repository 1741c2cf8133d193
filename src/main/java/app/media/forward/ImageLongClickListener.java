/*
 * Opens an options bottom sheet when a gallery image is long-pressed, after giving haptic
 * feedback. The dialog is stored on the gallery fragment, so the next long press cancels it before
 * creating a new one; this keeps at most one sheet from this listener open. Item taps are handed
 * to an ItemClickListener bound to the gallery.
 */
package app.media.forward;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;

import com.bravarex.chat.media.ImageGalleryFragment;
import com.bravarex.chat.widget.BottomListDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import group.ItemClickListener;

import app.ui.ext.ViewUtils;

public final class ImageLongClickListener implements View.OnLongClickListener {

    public final ImageView photoView;

    public final ImageGalleryFragment gallery;



    public ImageLongClickListener(ImageView imageView, ImageGalleryFragment imageGalleryFragment) {
        this.photoView = imageView;
        this.gallery = imageGalleryFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.photoView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        BottomSheetDialog previousDialog = this.gallery.bottomDialog;
        if (previousDialog != null) {
            previousDialog.cancel();
        }
        Context context = this.gallery.requireContext();
        // The option list comes from the gallery's adapter, and 360 dp is converted to pixels for
        // the dialog.
        BottomListDialog dialog = BottomListDialog.Companion.create(context, this.gallery.getOptionAdapter(), ViewUtils.dpIntToPx(360));
        this.gallery.bottomDialog = dialog;
        dialog.setCancelVisible(true);
        dialog.setOnItemClickListener(new ItemClickListener(this.gallery));
        dialog.show();
        // Returning false leaves the long click unconsumed as far as Android's View handling is
        // concerned.
        return false;
    }


}
