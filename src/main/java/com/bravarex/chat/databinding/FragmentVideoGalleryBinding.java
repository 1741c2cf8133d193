/*
 * Builds the video gallery page in code instead of from a layout resource: a FrameLayout created
 * with the inflater's context, holding one VideoView. There is no bind method, since no resource
 * tree is searched.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import xyz.doikki.videoplayer.player.VideoView;

/** Binds the video gallery page: a frame holding the video view. */
public final class FragmentVideoGalleryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final VideoView videoView;

  private FragmentVideoGalleryBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Both views share the inflater's context; the inflater itself is used only to supply it.
    FrameLayout root = new FrameLayout(inflater.getContext());
    VideoView videoView = new VideoView(inflater.getContext());
    // The video is added without layout params, so FrameLayout's defaults, match_parent both ways,
    // make it fill the frame.
    root.addView(videoView);
    return new FragmentVideoGalleryBinding(root, videoView);
  }
}
