/*
 * Binds the fragment_search_result layout: a FrameLayout root holding a result section and a
 * shared empty view. The result section has three LinearLayout groups for friends, groups and
 * logs, each paired with a TextView for more. bind checks the eight children in the order the
 * constructor takes them and stops at the first one missing. It turns the empty view into a nested
 * LayoutEmptyCommonBinding only once every other child is found. inflate hands a parentless root
 * to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

/**
 * Binding for the fragment_search_result layout: the results by kind and the empty view.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llResultFriends;

  @NonNull
  public final TextView tvFriendMore;

  @NonNull
  public final LinearLayout llResultGroups;

  @NonNull
  public final TextView tvGroupMore;

  @NonNull
  public final LinearLayout llResultLogs;

  @NonNull
  public final TextView tvLogMore;

  @NonNull
  public final LayoutEmptyCommonBinding llEmpty;

  /**
   * The constructor is public and does no checks, so any views passed here, even mismatched ones,
   * become the fields unchanged.
   */
  public FragmentSearchResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llResult, @NonNull LinearLayout llResultFriends, @NonNull TextView tvFriendMore, @NonNull LinearLayout llResultGroups, @NonNull TextView tvGroupMore, @NonNull LinearLayout llResultLogs, @NonNull TextView tvLogMore, @NonNull LayoutEmptyCommonBinding llEmpty) {
    this.rootView = rootView;
    this.llResult = llResult;
    this.llResultFriends = llResultFriends;
    this.tvFriendMore = tvFriendMore;
    this.llResultGroups = llResultGroups;
    this.tvGroupMore = tvGroupMore;
    this.llResultLogs = llResultLogs;
    this.tvLogMore = tvLogMore;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_result, null, false));
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which view gets reported: with tv_group_more and ll_empty both
      // missing, the message names tv_group_more, the earlier of the two.
      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      id = R.id.ll_result_friends;
      LinearLayout llResultFriends = ViewBindings.findChildViewById(rootView, id);
      if (llResultFriends == null) {
        break missingId;
      }
      id = R.id.tv_friend_more;
      TextView tvFriendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendMore == null) {
        break missingId;
      }
      id = R.id.ll_result_groups;
      LinearLayout llResultGroups = ViewBindings.findChildViewById(rootView, id);
      if (llResultGroups == null) {
        break missingId;
      }
      id = R.id.tv_group_more;
      TextView tvGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMore == null) {
        break missingId;
      }
      id = R.id.ll_result_logs;
      LinearLayout llResultLogs = ViewBindings.findChildViewById(rootView, id);
      if (llResultLogs == null) {
        break missingId;
      }
      id = R.id.tv_log_more;
      TextView tvLogMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLogMore == null) {
        break missingId;
      }
      // Unlike the search-log and scoped bindings, the empty view is searched last here, so a
      // missing ll_empty is reported only after all seven result views were found.
      id = R.id.ll_empty;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The nested binding is built from the found view, and callers reach the empty view's own
      // children through llEmpty.
      LayoutEmptyCommonBinding llEmpty = LayoutEmptyCommonBinding.bind(llEmptyView);
      // The root is cast to FrameLayout, not LinearLayout as in the sibling search bindings. A
      // different root type throws ClassCastException.
      return new FragmentSearchResultBinding((FrameLayout) rootView, llResult, llResultFriends, tvFriendMore, llResultGroups, tvGroupMore, llResultLogs, tvLogMore, llEmpty);
    }
    // The id left from the failed step is resolved to its full resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
