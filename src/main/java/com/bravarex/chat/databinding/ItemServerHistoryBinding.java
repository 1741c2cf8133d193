/*
 * Binds one server history row, the item_server_history layout: a LinearLayout holding a name
 * TextView and an address TextView. Both inflate overloads pass the inflated root to bind. bind
 * finds the two texts by ID and throws NullPointerException naming the first one missing.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for item_server_history, one row of the server history drop-down.
 */
public final class ItemServerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  private ItemServerHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the row itself, whereas with true it would return
    // parent instead. A non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_server_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked before tv_address, so if both are missing the message names only tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Both texts were found; the root must be a LinearLayout for this cast.
      return new ItemServerHistoryBinding((LinearLayout) rootView, tvName, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
