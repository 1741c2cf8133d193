/*
 * Inflates the forwarded video preview, whose FrameLayout root doubles as contentLayout. The
 * constructor finds the cover image and the duration text by ID under that root. inflate is the
 * only entry point and can attach the preview to a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A forwarded video: its cover and duration. */
public final class LayoutForwardVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView tvDuration;

  private LayoutForwardVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // contentLayout is the same frame as rootView, so sizing contentLayout sizes the whole
    // preview.
    this.contentLayout = rootView;
    this.ivCover = rootView.findViewById(R.id.iv_cover);
    this.tvDuration = rootView.findViewById(R.id.tv_duration);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutForwardVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.layout_forward_video, parent, false);
    // With attach true, parent must be non-null; root is still the frame because the inflater was
    // told not to attach.
    if (attach) parent.addView(root);
    return new LayoutForwardVideoBinding((FrameLayout) root);
  }
}
