/*
 * Gives the edit-group-avatar screen its title bar and a ChatAvatarView under a LinearLayout root.
 * Both inflate overloads end in bind, which returns a binding only if both views are found and
 * otherwise throws NullPointerException naming the missing id. getRoot returns the root that bind
 * was given.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_edit_group_avatar, as the view binding compiler makes it.
 */
public final class ActivityEditGroupAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ChatAvatarView pvImage;

  private ActivityEditGroupAvatarBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull ChatAvatarView pvImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view bind receives is always the new layout root, not the parent, because attaching is
    // done separately with addView; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_group_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order title_bar, then pv_image. For example, with title_bar present and pv_image
    // absent, the block exits with id equal to R.id.pv_image.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.pv_image;
      ChatAvatarView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The pv_image found must be a ChatAvatarView for the assignment in bind to hold. The root
      // must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditGroupAvatarBinding((LinearLayout) rootView, titleBar, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
