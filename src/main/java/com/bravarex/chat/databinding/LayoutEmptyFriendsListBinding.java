/*
 * Inflates the empty friend list placeholder, a LinearLayout, and keeps the TextView found under
 * the ID empty_action.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for layout_empty_friends_list: the empty friend list and its action. */
public final class LayoutEmptyFriendsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyAction;

  private LayoutEmptyFriendsListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyAction) {
    this.rootView = rootView;
    this.emptyAction = emptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches it. There is no bind method, so this is
    // the only path that creates a binding.
    View root = inflater.inflate(R.layout.layout_empty_friends_list, null, false);
    // The root is cast to LinearLayout, and the action view is found by ID under it and handed to
    // the private constructor.
    return new LayoutEmptyFriendsListBinding((LinearLayout) root, root.findViewById(R.id.empty_action));
  }
}
