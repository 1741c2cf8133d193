/*
 * Binds activity_import_account to its frame container and its top bar. inflate inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind requires fl_container
 * and then top_bar, and throws a NullPointerException naming whichever is absent first.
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
 * Binding for activity_import_account, the import-account screen: the top bar over the import page.
 */
public final class ActivityImportAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CustomTitleBar topBar;

  private ActivityImportAccountBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull CustomTitleBar topBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root, not parent, comes back for bind, while
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_import_account, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: if both views are missing, only fl_container is reported,
    // because the block exits before top_bar is tried.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CustomTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new ActivityImportAccountBinding((LinearLayout) rootView, flContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
