/*
 * Binds the fragment_select_group_member layout: a LinearLayout root with a title bar, a chat
 * search view, a RecyclerView of selected entries, a TextView, a confirm button and a FrameLayout
 * container. The one-argument inflate delegates to the three-argument one, which always ends in
 * bind. bind looks up the six children in order and throws NullPointerException naming the first
 * one absent. The constructor is private, so instances come only from bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravarex.chat.biz.widget.ChatSearchView;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for fragment_select_group_member. */
public final class FragmentSelectGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar header;

  @NonNull
  public final ChatSearchView searchView;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final FrameLayout fcvContainer;

  /**
   * The constructor is private, so every instance has passed the lookups in bind.
   */
  private FragmentSelectGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar header, @NonNull ChatSearchView searchView, @NonNull RecyclerView rvSelected, @NonNull TextView tvSelect, @NonNull Button btConfirm, @NonNull FrameLayout fcvContainer) {
    this.rootView = rootView;
    this.header = header;
    this.searchView = searchView;
    this.rvSelected = rvSelected;
    this.tvSelect = tvSelect;
    this.btConfirm = btConfirm;
    this.fcvContainer = fcvContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and the inflater never attaches. The root is
    // added below at most once, and only when attachToParent is true; then the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its search, so a break leaves id on the first missing view. With
      // rv_selected and bt_confirm both missing, the message names rv_selected.
      id = R.id.header;
      CustomTitleBar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search_view;
      ChatSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FrameLayout fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. A root of another
      // type throws ClassCastException, not the missing-view error.
      return new FragmentSelectGroupMemberBinding((LinearLayout) rootView, header, searchView, rvSelected, tvSelect, btConfirm, fcvContainer);
    }
    // The remaining id is turned into its full resource name and appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
