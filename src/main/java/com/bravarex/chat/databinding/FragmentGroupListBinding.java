/*
 * Binds the refresh wrapper, the room list, the letter side bar and the letter label of
 * fragment_group_list. There is a single inflate method, which creates the tree without a parent
 * and resolves all four children by id before constructing the binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for fragment_group_list: one server's groups, their letter index and the letter shown. */
public final class FragmentGroupListBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot(), so callers can read the root either way.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout rvRefresh;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final SideBar sbSelector;

  @NonNull
  public final TextView tvLetter;

  private FragmentGroupListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout rvRefresh,
      @NonNull RecyclerView rvRoom, @NonNull SideBar sbSelector, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.rvRefresh = rvRefresh;
    this.rvRoom = rvRoom;
    this.sbSelector = sbSelector;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is detached and its XML layout params are not applied
    // until it is added somewhere.
    View root = inflater.inflate(R.layout.fragment_group_list, null, false);
    // Each findViewById result is cast to the matching constructor parameter's type, so a view
    // found under one of these ids but of another class throws ClassCastException here.
    return new FragmentGroupListBinding((FrameLayout) root, root.findViewById(R.id.rv_refresh),
        root.findViewById(R.id.rv_room), root.findViewById(R.id.sb_selector), root.findViewById(R.id.tv_letter));
  }
}
