/*
 * Inflates the forwarded file preview, a LinearLayout, and finds its icon, file name and file size
 * views by ID in the constructor. inflate alone creates the binding and can add the preview to a
 * parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A forwarded file: its icon, name and size. */
public final class LayoutForwardFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvFileSize;

  private LayoutForwardFileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivIcon = rootView.findViewById(R.id.iv_icon);
    this.tvFileName = rootView.findViewById(R.id.tv_file_name);
    this.tvFileSize = rootView.findViewById(R.id.tv_file_size);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutForwardFileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // parent may be null when attach is false, in which case the preview gets no layout params
    // from it.
    View root = inflater.inflate(R.layout.layout_forward_file, parent, false);
    // The inflater never attaches, so root stays the preview; a null parent with attach true
    // throws NullPointerException here.
    if (attach) parent.addView(root);
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutForwardFileBinding((LinearLayout) root);
  }
}
