/*
 * Keeps the activity_remove_group_user layout's root, its header title bar and the bt_confirm
 * button. inflate is the only entry point: it inflates with no parent, and the private constructor
 * casts the root and fills both fields with findViewById, checking neither for null.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/** Binding for activity_remove_group_user: the title, the member list's container and confirm. */
public final class ActivityRemoveGroupUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar header;

  @NonNull
  public final Button btConfirm;

  private ActivityRemoveGroupUserBinding(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    this.header = rootView.findViewById(R.id.header);
    this.btConfirm = rootView.findViewById(R.id.bt_confirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityRemoveGroupUserBinding(inflater.inflate(R.layout.activity_remove_group_user, null, false));
  }
}
