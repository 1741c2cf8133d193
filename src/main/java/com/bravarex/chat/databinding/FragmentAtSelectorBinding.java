/*
 * Binds the fragment_at_selector layout, whose root FrameLayout is the only view it keeps. No
 * child ids are required, so bind only checks the root for null and casts it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class FragmentAtSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAtSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_at_selector, null, false));
  }

  @NonNull
  public static FragmentAtSelectorBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root. A
    // null root raises a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentAtSelectorBinding((FrameLayout) rootView);
  }
}
