/*
 * Binds the fragment_search_result_scoped layout: a LinearLayout root holding an included empty
 * view and a result section with a title and a RecyclerView. bind resolves the four children in a
 * fixed order, wraps the empty view in a nested LayoutEmptyCommonBinding, and throws on the first
 * child missing. inflate hands a parentless root to bind.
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
 * Binding for the fragment_search_result_scoped layout: the category title over the result list, or the empty view.
 */
public final class FragmentSearchResultScopedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyCommonBinding llEmpty;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * The constructor is public and runs no lookups, so callers that use it bypass the missing-view
   * checks in bind.
   */
  public FragmentSearchResultScopedBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyCommonBinding llEmpty, @NonNull LinearLayout llResult, @NonNull TextView tvTitle, @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llResult = llResult;
    this.tvTitle = tvTitle;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultScopedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_result_scoped, null, false));
  }

  @NonNull
  public static FragmentSearchResultScopedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The empty view is wrapped as soon as it is found, before the result views are checked, so
      // a later missing child discards the nested binding along with everything else.
      LayoutEmptyCommonBinding llEmpty = LayoutEmptyCommonBinding.bind(llEmptyView);
      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      // Order matters for the error. If both tv_title and rv_result are absent, the exception
      // names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups succeed. Another root type
      // throws ClassCastException.
      return new FragmentSearchResultScopedBinding((LinearLayout) rootView, llEmpty, llResult, tvTitle, rvResult);
    }
    // getResourceName turns the id of the failed step into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
