/*
 * Binds the fragment_search_chat_log layout: a LinearLayout root holding an included empty view
 * and a result section made of a tips line and a RecyclerView. bind resolves the four children in
 * a fixed order and throws on the first one missing. It wraps the empty view in its own nested
 * binding. inflate only feeds a parentless inflated root into bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for the fragment_search_chat_log layout: whose chat it is over the matching messages, or the empty view.
 */
public final class FragmentSearchChatLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyCommonBinding llEmpty;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is public, so a caller can build a binding from views it already holds without
   * going through bind's lookups.
   */
  public FragmentSearchChatLogBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyCommonBinding llEmpty, @NonNull LinearLayout llResult, @NonNull TextView tvTips, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llResult = llResult;
    this.tvTips = tvTips;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_chat_log, null, false));
  }

  @NonNull
  public static FragmentSearchChatLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The included layout's root becomes a LayoutEmptyCommonBinding at once, so callers reach
      // the empty view's children through llEmpty rather than through this class.
      LayoutEmptyCommonBinding llEmpty = LayoutEmptyCommonBinding.bind(llEmptyView);
      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      // Checked in order: if both tv_tips and recycler_view are absent, the exception names
      // tv_tips, because the break happens there first.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentSearchChatLogBinding((LinearLayout) rootView, llEmpty, llResult, tvTips, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
