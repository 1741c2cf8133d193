package com.bravarex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_select_member_oa layout: the contact picker's row that picks team members.
 */
public final class LayoutSelectMemberOaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutSelectMemberOaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMemberOaBinding bind(@NonNull View rootView) {
    return new LayoutSelectMemberOaBinding(rootView);
  }
}
