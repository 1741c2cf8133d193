/*
 * Wraps activity_large_text, whose root is a FrameLayout, and its one tv_content text view.
 * inflate casts the inflated root, and the constructor finds tv_content with findViewById without
 * checking for null.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** The large text screen: one text filling the screen. */
public final class ActivityLargeTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvContent;

  private ActivityLargeTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.tvContent = rootView.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root is not a FrameLayout; no parent is
    // given, so the tree stays detached.
    return new ActivityLargeTextBinding((FrameLayout) inflater.inflate(R.layout.activity_large_text, null, false));
  }
}
