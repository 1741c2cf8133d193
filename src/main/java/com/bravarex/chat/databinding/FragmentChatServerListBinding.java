/*
 * Binds fragment_chat_server_list, whose root is itself a SwipeRefreshLayout holding a
 * RecyclerView. bind casts the root, looks up the one required child, and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class FragmentChatServerListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView rvServerGroup;

  public FragmentChatServerListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView rvServerGroup) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.rvServerGroup = rvServerGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_server_list, null, false));
  }

  @NonNull
  public static FragmentChatServerListBinding bind(@NonNull View rootView) {
    // The swipe container is the root, not a child, so it is cast directly instead of looked up.
    // findChildViewById searches below the view it is given.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_server_group;
      RecyclerView rvServerGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvServerGroup == null) {
        break missingId;
      }

      // The same SwipeRefreshLayout object fills both rootView and swipeContainer, so the two
      // fields always refer to one view.
      return new FragmentChatServerListBinding(swipeContainer, swipeContainer, rvServerGroup);
    }
    // Only rv_server_group can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
