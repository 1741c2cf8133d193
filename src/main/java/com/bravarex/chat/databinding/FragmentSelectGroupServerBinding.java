/*
 * Binds the fragment_select_group_server layout: a LinearLayout root with a CustomTitleBar and a
 * FrameLayout container. The one-argument inflate delegates to the three-argument one, which ends
 * in bind. bind requires both children, checks title_bar first, and throws NullPointerException
 * naming the first one absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for fragment_select_group_server. */
public final class FragmentSelectGroupServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final FrameLayout serverContainer;

  private FragmentSelectGroupServerBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull FrameLayout serverContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.serverContainer = serverContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. When attachToParent is true it must be non-null,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.fragment_select_group_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after the title bar was found. If both views are missing, the message names
      // title_bar, not server_container.
      id = R.id.server_container;
      FrameLayout serverContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type throws ClassCastException only
      // when both children exist.
      return new FragmentSelectGroupServerBinding((LinearLayout) rootView, titleBar, serverContainer);
    }
    // The id of the failed lookup becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
