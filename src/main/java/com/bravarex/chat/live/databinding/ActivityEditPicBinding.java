/*
 * Binds the picture-editing layout, whose root is a FrameLayout. inflate builds the tree from
 * activity_edit_pic with no parent and passes it to bind. bind finds the title bar and the photo
 * view by id under that root and wraps all three views in one holder; getRoot returns the
 * FrameLayout.
 */
package com.bravarex.chat.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.live.R;
import com.bravarex.widget.CustomTitleBar;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final PhotoView pvImage;

  public ActivityEditPicBinding(@NonNull FrameLayout rootFrame,
      @NonNull CustomTitleBar ctbTitle, @NonNull PhotoView pvImage) {
    this.rootFrame = rootFrame;
    this.ctbTitle = ctbTitle;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_edit_pic, null, false));
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this block while id still holds the id just searched, so the
    // exception names the first absent view. For example, if ctb_title is found but pv_image is
    // not, the message names pv_image.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.pv_image;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      return new ActivityEditPicBinding((FrameLayout) rootView, ctbTitle, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
