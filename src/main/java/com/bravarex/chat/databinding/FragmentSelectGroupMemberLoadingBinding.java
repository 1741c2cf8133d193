/*
 * Binds fragment_select_group_member_loading, whose FrameLayout root is the only view kept. The
 * one-argument inflate delegates to the three-argument one, which attaches the root to the parent
 * only on request, then calls bind. bind looks up no children, so it cannot raise the missing-view
 * error.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for fragment_select_group_member_loading. */
public final class FragmentSelectGroupMemberLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSelectGroupMemberLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupMemberLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupMemberLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams only. When attachToParent is true, the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_group_member_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupMemberLoadingBinding bind(@NonNull View rootView) {
    // No lookups run, so any View can be passed. Only the cast can fail, with ClassCastException
    // when the root is not a FrameLayout.
    return new FragmentSelectGroupMemberLoadingBinding((FrameLayout) rootView);
  }
}
