/*
 * Wraps an inflated activity_edit_server_group view tree and exposes its seven child views as
 * typed final fields. Both inflate overloads end in bind. bind looks up each required ID in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find. The
 * one-argument inflate leaves the tree detached, so whoever calls it must add getRoot() to a
 * window or parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_edit_server_group, the add/edit server group screen.
 */
public final class ActivityEditServerGroupBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final ImageView ivServerHistory;

  @NonNull
  public final TextView tvConfirm;

  private ActivityEditServerGroupBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull EditText etName, @NonNull TextView tvNameCount, @NonNull LinearLayout llServer, @NonNull EditText etServer, @NonNull ImageView ivServerHistory, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etName = etName;
    this.tvNameCount = tvNameCount;
    this.llServer = llServer;
    this.etServer = etServer;
    this.ivServerHistory = ivServerHistory;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditServerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return parent instead of
    // the layout root, and bind needs the root. Passing parent still lets its LayoutParams be
    // built from the XML.
    View root = inflater.inflate(R.layout.activity_edit_server_group, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditServerGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block can name it.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.ll_server;
      LinearLayout llServer = ViewBindings.findChildViewById(rootView, id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.et_server;
      EditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.iv_server_history;
      ImageView ivServerHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivServerHistory == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityEditServerGroupBinding((LinearLayout) rootView, titleBar, etName, tvNameCount, llServer, etServer, ivServerHistory, tvConfirm);
    }
    // getResourceName turns the int into its package-qualified name, so a missing et_name gives a
    // message ending in :id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
