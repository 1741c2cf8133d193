/*
 * Holds typed references to the views of the dialog_user_info_auth layout, found once by id so
 * callers need no lookups of their own. Both inflate methods build the layout and pass its root to
 * bind. bind finds each required child in turn and builds the binding only when all eleven are
 * present, with the root taken as a LinearLayout. If an id is absent, bind stops at the first
 * missing view and throws, naming that view's resource.
 */
package com.bravarex.chat.biz.databinding;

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
import com.bravarex.chat.biz.R;

/**
 * Binding for dialog_user_info_auth, as the view binding compiler makes it.
 */
public final class DialogUserInfoAuthBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root view to LinearLayout, so a root of any
   * other view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout slPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout slEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view exists.
   */
  private DialogUserInfoAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvTitle, @NonNull ImageView avatar, @NonNull TextView tvNick, @NonNull TextView tvAddress, @NonNull LinearLayout slPhone, @NonNull TextView tvPhone, @NonNull LinearLayout slEmail, @NonNull TextView tvEmail, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.avatar = avatar;
    this.tvNick = tvNick;
    this.tvAddress = tvAddress;
    this.slPhone = slPhone;
    this.tvPhone = tvPhone;
    this.slEmail = slEmail;
    this.tvEmail = tvEmail;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching, and adds the root by hand
    // below. The parent is still passed so the root's layout params are made for it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_user_info_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoAuthBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A break leaves this labelled block at the first missing view and falls through to the throw;
    // success returns from inside the block instead.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views below the root; null means the inflated layout has no
      // view with this id.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.sl_phone;
      LinearLayout slPhone = ViewBindings.findChildViewById(rootView, id);
      if (slPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.sl_email;
      LinearLayout slEmail = ViewBindings.findChildViewById(rootView, id);
      if (slEmail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogUserInfoAuthBinding((LinearLayout) rootView, ivAvatar, tvTitle, avatar, tvNick, tvAddress, slPhone, tvPhone, slEmail, tvEmail, btnCancel, btnConfirm);
    }
    // The message carries the id's full resource name, not the bare number, so it says which view
    // is missing, for example one ending in id/tv_email when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
