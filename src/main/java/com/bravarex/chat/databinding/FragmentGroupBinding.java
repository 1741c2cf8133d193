/*
 * Binds fragment_group, which has a LinearLayout root, a RecyclerView and a ViewPager2. bind
 * requires both children, checks them in order, and throws a NullPointerException naming the first
 * missing id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravarex.chat.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final ViewPager2 vpGroup;

  public FragmentGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvServer,
      @NonNull ViewPager2 vpGroup) {
    this.rootView = rootView;
    this.rvServer = rvServer;
    this.vpGroup = vpGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_group, null, false));
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and carries the current id to the error path.
    missingId: {
      id = R.id.rv_server;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      id = R.id.vp_group;
      // The view under vp_group must be a ViewPager2, since the generic lookup result is cast to
      // that type here.
      ViewPager2 vpGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpGroup == null) {
        break missingId;
      }

      return new FragmentGroupBinding((LinearLayout) rootView, rvServer, vpGroup);
    }
    // If rv_server is missing, the message names rv_server and vp_group is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
