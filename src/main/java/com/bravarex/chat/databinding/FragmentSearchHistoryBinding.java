/*
 * Binds the fragment_search_history layout to a LinearLayout root and four children: a title, a
 * FrameLayout, a TextView used as the clear control, and a RecyclerView. inflate passes a
 * parentless root to bind. bind looks the children up in order and throws NullPointerException
 * naming the first one absent. The constructor is public, so an instance can also be built from
 * views already in hand.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

/**
 * Binding for the fragment_search_history layout: the title, the clear button and the keyword list.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout clearView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull FrameLayout clearView,
      @NonNull TextView btnClear, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.clearView = clearView;
    this.btnClear = btnClear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_history, null, false));
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so after a break the id still holds the view that was
      // not found. With clear_view and btn_clear both missing, only clear_view is reported.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.clear_view;
      FrameLayout clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The LinearLayout cast runs last, after every child check has passed. A root of another
      // type fails with ClassCastException, not the missing-view message.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, titleView, clearView, btnClear, recyclerView);
    }
    // getResourceName maps the failing id to its full package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
