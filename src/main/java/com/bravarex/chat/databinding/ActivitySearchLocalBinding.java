/*
 * Gives direct references to the search box and the panel container of the activity_search_local
 * layout, so callers need not look them up. inflate builds the view tree with no parent and hands
 * it to bind, which looks up each required child in order and fails fast, naming the first one
 * that is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import com.bravarex.chat.biz.widget.ChatSearchView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

/**
 * Binding for the activity_search_local layout: the search box over the panel container.
 */
public final class ActivitySearchLocalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView searchView;

  @NonNull
  public final FrameLayout flContainer;

  public ActivitySearchLocalBinding(@NonNull LinearLayout rootView, @NonNull ChatSearchView searchView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and ignores the layout params its XML
    // asks for; the caller must add getRoot() to a window or container itself.
    return bind(inflater.inflate(R.layout.activity_search_local, null, false));
  }

  @NonNull
  public static ActivitySearchLocalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labeled block
    // leaves id naming the missing view. For example, if search_view is found but fl_container is
    // not, the exception names fl_container.
    missingId: {
      id = R.id.search_view;
      ChatSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySearchLocalBinding((LinearLayout) rootView, searchView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
