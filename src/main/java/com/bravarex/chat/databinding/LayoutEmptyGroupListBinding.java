/*
 * Inflates the empty group list placeholder, a LinearLayout, and keeps the TextView found under
 * the ID content.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for layout_empty_group_list: the empty group list and its action. */
public final class LayoutEmptyGroupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private LayoutEmptyGroupListBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. A binding is made only here, since the constructor is private and there is
    // no bind method.
    View root = inflater.inflate(R.layout.layout_empty_group_list, null, false);
    // The root is cast to LinearLayout, and content is looked up under it and stored in the final
    // field.
    return new LayoutEmptyGroupListBinding((LinearLayout) root, root.findViewById(R.id.content));
  }
}
