/*
 * Binds the activity_group_qr_code layout. Its views are a title bar, a card container, the
 * group's avatar, name and number, an image, texts for join status and tips, a copy-number text,
 * and an action row with save and chat images. Both inflate overloads end in bind, which checks
 * thirteen child IDs in a fixed order and builds the binding only when every one is present. The
 * root is private and reached through getRoot; the children are public final fields set once in
 * the constructor.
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
 * Binding for activity_group_qr_code, as the view binding compiler makes it.
 */
public final class ActivityGroupQrCodeBinding implements ViewBinding {
  /**
   * Same object as the View given to bind, cast to LinearLayout; getRoot returns it to whoever
   * adds it to a window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar cvTop;

  @NonNull
  public final LinearLayout llQcardContainer;

  /**
   * Typed as the app's ChatAvatarView, so a layout with another view class at iv_avatar fails
   * inside bind with a ClassCastException, not the missing-ID exception.
   */
  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final ImageView ivGPic;

  @NonNull
  public final TextView tvForbidJoin;

  @NonNull
  public final TextView tvJoinTips;

  @NonNull
  public final TextView tipsTeamGroup;

  @NonNull
  public final TextView copyGroupNum;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ImageView ivSaveGroupQrcode;

  @NonNull
  public final ImageView ivChatMessage;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityGroupQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar cvTop, @NonNull LinearLayout llQcardContainer, @NonNull ChatAvatarView ivAvatar, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNum, @NonNull ImageView ivGPic, @NonNull TextView tvForbidJoin, @NonNull TextView tvJoinTips, @NonNull TextView tipsTeamGroup, @NonNull TextView copyGroupNum, @NonNull LinearLayout layoutAction, @NonNull ImageView ivSaveGroupQrcode, @NonNull ImageView ivChatMessage) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.llQcardContainer = llQcardContainer;
    this.ivAvatar = ivAvatar;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.ivGPic = ivGPic;
    this.tvForbidJoin = tvForbidJoin;
    this.tvJoinTips = tvJoinTips;
    this.tipsTeamGroup = tipsTeamGroup;
    this.copyGroupNum = copyGroupNum;
    this.layoutAction = layoutAction;
    this.ivSaveGroupQrcode = ivSaveGroupQrcode;
    this.ivChatMessage = ivChatMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root's layout attributes unapplied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the inflated root, because true would return parent, which
    // bind could not use. parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_group_qr_code, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the ID just tried. With iv_avatar missing, cv_top
    // and ll_qcard_container are found, the third lookup breaks, and the message names iv_avatar;
    // the remaining ten IDs are never searched.
    missingId: {
      id = R.id.cv_top;
      // ViewBindings.findChildViewById searches below rootView. A root that is not a ViewGroup
      // makes this first lookup null, so bind fails on cv_top.
      CustomTitleBar cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.ll_qcard_container;
      LinearLayout llQcardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQcardContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.iv_g_pic;
      ImageView ivGPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGPic == null) {
        break missingId;
      }

      id = R.id.tv_forbid_join;
      TextView tvForbidJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_tips;
      TextView tvJoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTips == null) {
        break missingId;
      }

      id = R.id.tips_team_group;
      TextView tipsTeamGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsTeamGroup == null) {
        break missingId;
      }

      id = R.id.copy_group_num;
      TextView copyGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (copyGroupNum == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.iv_save_group_qrcode;
      ImageView ivSaveGroupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveGroupQrcode == null) {
        break missingId;
      }

      id = R.id.iv_chat_message;
      ImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the argument order matches the
      // constructor's parameter order.
      return new ActivityGroupQrCodeBinding((LinearLayout) rootView, cvTop, llQcardContainer, ivAvatar, tvGroupName, tvGroupNum, ivGPic, tvForbidJoin, tvJoinTips, tipsTeamGroup, copyGroupNum, layoutAction, ivSaveGroupQrcode, ivChatMessage);
    }
    // Turns the int ID into its package-qualified resource name, so the NullPointerException ends
    // with :id/ and the missing name, for example :id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
