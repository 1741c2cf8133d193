/*
 * Binds the fragment_server_list layout: a LinearLayout root with a LinearLayout of tips holding
 * two TextViews, a SwipeRefreshLayout and a RecyclerView of servers. Both inflate overloads reach
 * bind. bind resolves the five children in order and throws NullPointerException naming the first
 * one absent. The private constructor means every instance has passed bind's checks.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for fragment_server_list, a chat or contract server list.
 */
public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlServerTips;

  @NonNull
  public final TextView tvServerTips;

  @NonNull
  public final TextView tvChooseTips;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvServer;

  private FragmentServerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlServerTips, @NonNull TextView tvServerTips, @NonNull TextView tvChooseTips, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvServer) {
    this.rootView = rootView;
    this.rlServerTips = rlServerTips;
    this.tvServerTips = tvServerTips;
    this.tvChooseTips = tvChooseTips;
    this.swipeRefresh = swipeRefresh;
    this.rvServer = rvServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams and never attaches. The root is added
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id first, so the id left after a break names the missing view. With
      // tv_choose_tips and rv_server both absent, the message names tv_choose_tips.
      id = R.id.rl_server_tips;
      LinearLayout rlServerTips = ViewBindings.findChildViewById(rootView, id);
      if (rlServerTips == null) {
        break missingId;
      }

      id = R.id.tv_server_tips;
      TextView tvServerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTips == null) {
        break missingId;
      }

      id = R.id.tv_choose_tips;
      TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      // The SwipeRefreshLayout and the RecyclerView are separate fields, each found by its own id
      // search under the root, so neither is reached through the other.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_server;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed. Another root type
      // throws ClassCastException.
      return new FragmentServerListBinding((LinearLayout) rootView, rlServerTips, tvServerTips, tvChooseTips, swipeRefresh, rvServer);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
