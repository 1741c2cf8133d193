/*
 * Binds the fragment_user_list layout: a FrameLayout holding a SmartRefreshLayout, a RecyclerView
 * and a SideBar. inflate creates the tree without a parent and hands it to bind. bind finds the
 * three children by ID in order and throws on the first missing one, naming its ID, so only a
 * complete set reaches the private constructor.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for fragment_user_list: the refresh layout around the list, and the letter index. */
public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  private FragmentUserListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_user_list, null, false));
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }
      // All three children were found; the cast requires a FrameLayout at the layout's root.
      return new FragmentUserListBinding((FrameLayout) rootView, refreshLayout, recyclerView, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without side_bar fails here with a message ending in id/side_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
