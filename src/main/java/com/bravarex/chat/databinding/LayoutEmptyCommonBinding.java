/*
 * Wraps the placeholder layout for an empty list, whose FrameLayout root has no child views bound,
 * so getRoot and rootView give the same view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/**
 * Binding for the layout_empty_common layout: an empty list's placeholder.
 */
public final class LayoutEmptyCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;


  public LayoutEmptyCommonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller must add the root where it is shown.
    return bind(inflater.inflate(R.layout.layout_empty_common, null, false));
  }

  @NonNull
  public static LayoutEmptyCommonBinding bind(@NonNull View rootView) {
    // Only casts the view; no child is looked up.
    return new LayoutEmptyCommonBinding((FrameLayout) rootView);
  }
}
