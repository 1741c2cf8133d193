/*
 * Binds activity_search_file: a search view, an included empty-state layout, a SmartRefreshLayout
 * and a RecyclerView. inflate inflates with no parent and calls bind, which checks search_view,
 * ll_empty, swipe_layout and recycler_view in that order and throws naming the first one missing.
 * The empty view is exposed as its own LayoutEmptyCommonBinding rather than as a plain view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_search_file layout: the search box, the empty view and the file list.
 */
public final class ActivitySearchFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView searchView;

  /**
   * Nested binding for the view at ll_empty; its children are reached through it, and the view
   * itself through its getRoot.
   */
  @NonNull
  public final LayoutEmptyCommonBinding llEmpty;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public constructor: it takes an already built nested binding and does no lookups.
   */
  public ActivitySearchFileBinding(@NonNull LinearLayout rootView, @NonNull ChatSearchView searchView, @NonNull LayoutEmptyCommonBinding llEmpty, @NonNull SmartRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.llEmpty = llEmpty;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_file, null, false));
  }

  @NonNull
  public static ActivitySearchFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_view;
      ChatSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.ll_empty;
      // Found first as a plain View, because the ID marks an included layout whose own binding is
      // built next.
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The include is bound before swipe_layout is checked, so any failure inside
      // LayoutEmptyCommonBinding.bind surfaces before a missing swipe_layout would.
      LayoutEmptyCommonBinding llEmpty = LayoutEmptyCommonBinding.bind(llEmptyView);
      id = R.id.swipe_layout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // All four lookups passed; the cast requires a LinearLayout root.
      return new ActivitySearchFileBinding((LinearLayout) rootView, searchView, llEmpty, swipeLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
