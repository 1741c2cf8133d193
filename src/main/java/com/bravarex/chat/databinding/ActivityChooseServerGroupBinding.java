/*
 * Wraps the choose-server-group layout: a title bar above a FrameLayout container that holds the
 * group list. inflate with no parent falls through to the three-argument form and then to bind.
 * bind returns a binding only when both views are present under the root and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_choose_server_group: the title bar over the server group list.
 */
public final class ActivityChooseServerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final FrameLayout fcvContainer;

  private ActivityChooseServerGroupBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull FrameLayout fcvContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.fcvContainer = fcvContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseServerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind expects. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_server_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseServerGroupBinding bind(@NonNull View rootView) {
    int id;
    // title_bar is checked before fcv_container, so if both are absent the message names title_bar
    // only.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FrameLayout fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException after both lookups succeed.
      return new ActivityChooseServerGroupBinding((LinearLayout) rootView, titleBar, fcvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
