/*
 * Wraps the inflated fragment_group_message layout so callers can reach its FrameLayout root
 * through the ViewBinding interface. No child views are looked up.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** The group messages page: an empty page. */
public final class FragmentGroupMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGroupMessageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's own layout_ attributes get no LayoutParams. The cast
    // throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentGroupMessageBinding((FrameLayout) inflater.inflate(R.layout.fragment_group_message, null, false));
  }
}
