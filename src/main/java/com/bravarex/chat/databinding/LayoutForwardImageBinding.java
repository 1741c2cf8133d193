/*
 * Inflates a forwarded picture whose FrameLayout root also serves as contentLayout, and finds the
 * image view by ID. inflate is the only way to create the binding and can add the picture to a
 * parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A forwarded picture. */
public final class LayoutForwardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final ImageView ivImage;

  private LayoutForwardImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // contentLayout and rootView are the same frame, so changing one's size or padding changes the
    // other's.
    this.contentLayout = rootView;
    this.ivImage = rootView.findViewById(R.id.iv_image);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutForwardImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.layout_forward_image, parent, false);
    // Requires a non-null parent when attach is true; inflating with false first keeps root as the
    // frame.
    if (attach) parent.addView(root);
    return new LayoutForwardImageBinding((FrameLayout) root);
  }
}
