/*
 * Binds the fragment_account layout, which has a LinearLayout root holding title bar icons, an
 * avatar, name and address texts, a NestedScrollView, a RecyclerView and an exit control. inflate
 * builds the view tree without a parent and hands it to bind. bind looks up fifteen required
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * When all are found, the constructor stores the views it keeps in public final fields, fixed once
 * the binding is built.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.ShadowLayout;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivToLive;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument must be a non-null view already found by bind; the constructor only assigns and
   * does no checking of its own.
   */
  public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView exitLogin,
      @NonNull ShadowLayout flExit, @NonNull ImageView ivAdd, @NonNull ChatAvatarView ivAvatar,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivToLive, @NonNull NestedScrollView nsvContainer,
      @NonNull RelativeLayout rlQr, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exitLogin = exitLogin;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivToLive = ivToLive;
    this.nsvContainer = nsvContainer;
    this.rlTitle = rlTitle;
    this.rvMenu = rvMenu;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because the parent is null and attachToRoot is false, so the
    // fragment must place getRoot() in its container.
    return bind(inflater.inflate(R.layout.fragment_account, null, false));
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the id that failed when control breaks
    // out.
    int id;
    // A break anywhere inside skips the return and lands on the error path below. Lookups run top
    // to bottom, so a layout missing several ids reports only the earliest.
    missingId: {
      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.fl_exit;
      // findChildViewById's generic result is cast to the declared type at this assignment. A view
      // with this id but of another class would therefore fail with ClassCastException rather than
      // with the missing-id error.
      ShadowLayout flExit = ViewBindings.findChildViewById(rootView, id);
      if (flExit == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The same typed assignment applies to the avatar: the view under iv_avatar must be a
      // ChatAvatarView or this line throws.
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_to_live;
      ImageView ivToLive = ViewBindings.findChildViewById(rootView, id);
      if (ivToLive == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      // rl_qr is required like the others: without it bind throws even though the qr icon itself
      // was found above.
      id = R.id.rl_qr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAccountBinding((LinearLayout) rootView, exitLogin, flExit, ivAdd, ivAvatar,
          ivQrCode, ivScan, ivSearch, ivToLive, nsvContainer, rlQr, rlTitle, rvMenu, tvAddress,
          tvName, tvTitle);
    }
    // For example, if exit_login is missing, the very first check breaks with id equal to
    // R.id.exit_login, and the message ends with its full name in package:id/exit_login form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
