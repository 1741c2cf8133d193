/*
 * Binds the broadcast-preparation layout, whose root is a RelativeLayout. inflate builds the tree
 * from activity_pre with no parent and hands it to bind. bind looks up sixteen child views by id
 * in a fixed order and throws as soon as one is absent. The holder is built only when every lookup
 * succeeds, so a binding object exists only for a tree that contains all sixteen views.
 */
package com.bravarex.chat.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.live.R;
import com.tencent.qcloud.xiaozhibo.anchor.prepare.ShadowContainer;
import com.tencent.qcloud.xiaozhibo.audience.TCCustomSwitch;

public final class ActivityPreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Only rootRelative is kept as a field. The sixteen child views passed in are not stored, so
   * code holding this binding reaches them through its own lookups under getRoot().
   */
  public ActivityPreBinding(@NonNull RelativeLayout rootRelative,
      @NonNull TextView anchorBtnCancel, @NonNull AppCompatImageView anchorBtnCover,
      @NonNull TCCustomSwitch anchorBtnLocation, @NonNull AppCompatButton anchorBtnPublish,
      @NonNull AppCompatTextView anchorPicTips, @NonNull RadioButton anchorRbRecordCamera,
      @NonNull RadioButton anchorRbRecordScreen, @NonNull RadioGroup anchorRgRecordType,
      @NonNull TextView anchorTvLocation, @NonNull EditText anchorTvTitle,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivLiveCoverRule,
      @NonNull ShadowContainer layoutLiveCover, @NonNull RelativeLayout layoutTitle,
      @NonNull AppCompatTextView tvLiveName, @NonNull AppCompatTextView tvLiveTime) {
    this.rootRelative = rootRelative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootRelative;
  }

  /**
   * Inflating with no parent and attachToRoot false leaves the tree detached. The caller attaches
   * it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityPreBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pre, null, false));
  }

  @NonNull
  public static ActivityPreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block serves as the single failure exit. Each null lookup breaks out while id
    // is still set to the id just searched, so the code after the block knows which view was
    // missing without tracking it separately.
    missingId: {
      // Lookups run from top to bottom, and the first failure stops the search. If both
      // anchor_btn_cancel and iv_back were missing, only anchor_btn_cancel would be reported.
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.anchor_btn_cover;
      AppCompatImageView anchorBtnCover = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCover == null) {
        break missingId;
      }

      id = R.id.anchor_btn_location;
      TCCustomSwitch anchorBtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnLocation == null) {
        break missingId;
      }

      id = R.id.anchor_btn_publish;
      AppCompatButton anchorBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnPublish == null) {
        break missingId;
      }

      id = R.id.anchor_pic_tips;
      AppCompatTextView anchorPicTips = ViewBindings.findChildViewById(rootView, id);
      if (anchorPicTips == null) {
        break missingId;
      }

      id = R.id.anchor_rb_record_camera;
      RadioButton anchorRbRecordCamera = ViewBindings.findChildViewById(rootView, id);
      if (anchorRbRecordCamera == null) {
        break missingId;
      }

      id = R.id.anchor_rb_record_screen;
      RadioButton anchorRbRecordScreen = ViewBindings.findChildViewById(rootView, id);
      if (anchorRbRecordScreen == null) {
        break missingId;
      }

      id = R.id.anchor_rg_record_type;
      RadioGroup anchorRgRecordType = ViewBindings.findChildViewById(rootView, id);
      if (anchorRgRecordType == null) {
        break missingId;
      }

      id = R.id.anchor_tv_location;
      TextView anchorTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (anchorTvLocation == null) {
        break missingId;
      }

      id = R.id.anchor_tv_title;
      EditText anchorTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_live_cover_rule;
      AppCompatImageView ivLiveCoverRule = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCoverRule == null) {
        break missingId;
      }

      id = R.id.layout_live_cover;
      ShadowContainer layoutLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCover == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      AppCompatTextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      AppCompatTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a RelativeLayout. A different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityPreBinding((RelativeLayout) rootView, anchorBtnCancel, anchorBtnCover,
          anchorBtnLocation, anchorBtnPublish, anchorPicTips, anchorRbRecordCamera,
          anchorRbRecordScreen, anchorRgRecordType, anchorTvLocation, anchorTvTitle, ivBack,
          ivLiveCoverRule, layoutLiveCover, layoutTitle, tvLiveName, tvLiveTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name ending in id/tv_live_time instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
