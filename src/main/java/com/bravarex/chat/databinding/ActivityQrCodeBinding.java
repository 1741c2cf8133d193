/*
 * Binds activity_qr_code: a title bar, an avatar, name and address texts, and the QR image. Both
 * inflate overloads reach bind, which looks up the five child IDs in order and throws on the first
 * absent one, so a binding exists only with every field set. The root is private and returned by
 * getRoot.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_qr_code, as the view binding compiler makes it.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Declared as the app's ChatAvatarView; a different view class at iv_avatar fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivQr;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull ChatAvatarView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvAddress, @NonNull ImageView ivQr) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with tv_address missing, three views are
    // found, the fourth lookup breaks with id on tv_address, and iv_qr is never searched.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for the cast to pass.
      return new ActivityQrCodeBinding((LinearLayout) rootView, titleBar, ivAvatar, tvName, tvAddress, ivQr);
    }
    // getResourceName yields the qualified name, so the error ends in :id/ followed by the missing
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
