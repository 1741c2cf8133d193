/*
 * Binds the dkplayer_custom_control_view layout, whose root is a FrameLayout. inflate builds the
 * view tree without a parent and passes it to bind. bind checks that eleven required child views
 * are present before it builds the binding. If any is missing, it stops at the first one and
 * throws a NullPointerException naming that resource, so a layout edit that drops or renames one
 * of these ids fails at binding time. getRoot returns the root FrameLayout.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DkplayerCustomControlViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DkplayerCustomControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView currTime,
      @NonNull ImageView ivClose, @NonNull ImageView ivDownload, @NonNull ImageView ivForward,
      @NonNull ImageView ivGallery, @NonNull ImageView ivPlay, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llProgress, @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerCustomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.dkplayer_custom_control_view, null, false));
  }

  @NonNull
  public static DkplayerCustomControlViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the last id
    // looked up, which is the one that was missing.
    int id;
    // Each break below jumps out of this block past the return, straight to the error path. The
    // ids are checked in this fixed order, so only the first absent one is reported.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DkplayerCustomControlViewBinding((FrameLayout) rootView, bottomContainer,
          currTime, ivClose, ivDownload, ivForward, ivGallery, ivPlay, llAction, llProgress,
          seekBar, totalTime);
    }
    // getResourceName gives a full name of the form package:id/entry. For example, if curr_time is
    // absent, id still holds R.id.curr_time at the break, and a name ending in id/curr_time
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
