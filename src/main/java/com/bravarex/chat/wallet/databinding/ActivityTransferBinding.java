/*
 * Binds the transfer screen's view tree, whose root is a DrawerLayout, to typed references,
 * including a nested binding for the drawer's content. inflate creates the tree from the layout
 * and passes its root to bind, which resolves each required child by id and throws at the first
 * one absent. The drawer content is found as a plain View and handed to
 * TransferDrawerBinding.bind, so its children are resolved before the remaining lookups here run.
 * Apart from the references fixed in the constructor, the object holds no state.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.wallet.R;

/**
 * rootView and tbLayout are filled from the same object, so both refer to the one DrawerLayout at
 * the top of the layout.
 */
public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * A nested binding rather than a raw view; its fields reach the views inside the drawer_content
   * subtree.
   */
  @NonNull
  public final TransferDrawerBinding drawerContent;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLocalNote;

  @NonNull
  public final EditText etRemoteNote;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ChatAvatarView ivTitleAvatar;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ImageView localNoteTips;

  @NonNull
  public final ImageView remoteNoteTips;

  @NonNull
  public final RelativeLayout rlRemoteNote;

  @NonNull
  public final NestedScrollView slContainer;

  /**
   * Not found by id: bind assigns the root itself, so drawer calls can go through either this
   * field or rootView.
   */
  @NonNull
  public final DrawerLayout tbLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTransferType;

  /**
   * Accepts six container views (frameLayout, the two ll*NoteTips layouts, rlBottom, rlLocalNote,
   * rlTitle) that are not stored. bind still requires all six, so removing one from the layout
   * makes bind throw.
   */
  public ActivityTransferBinding(@NonNull DrawerLayout rootView,
      @NonNull TransferDrawerBinding drawerContent, @NonNull EditText etAmount,
      @NonNull EditText etLocalNote, @NonNull EditText etRemoteNote,
      @NonNull FrameLayout frameLayout, @NonNull ChatAvatarView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ChatAvatarView ivTitleAvatar, @NonNull LinearLayout llLocalNoteTips,
      @NonNull LinearLayout llRemoteNoteTips, @NonNull LinearLayout llTarget,
      @NonNull ImageView localNoteTips, @NonNull ImageView remoteNoteTips,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlLocalNote,
      @NonNull RelativeLayout rlRemoteNote, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView slContainer, @NonNull DrawerLayout tbLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvBalance, @NonNull TextView tvFee,
      @NonNull TextView tvName, @NonNull TextView tvSubmit, @NonNull TextView tvTitleAddress,
      @NonNull TextView tvTitleName, @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.drawerContent = drawerContent;
    this.etAmount = etAmount;
    this.etLocalNote = etLocalNote;
    this.etRemoteNote = etRemoteNote;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivTitleAvatar = ivTitleAvatar;
    this.llTarget = llTarget;
    this.localNoteTips = localNoteTips;
    this.remoteNoteTips = remoteNoteTips;
    this.rlRemoteNote = rlRemoteNote;
    this.slContainer = slContainer;
    this.tbLayout = tbLayout;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitleName = tvTitleName;
    this.tvTransferType = tvTransferType;
  }

  /**
   * Returns the DrawerLayout root, the same instance held in tbLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given and attachToRoot is false, so the DrawerLayout's own layout_ attributes are
   * not applied until the caller attaches the returned root.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_transfer, null, false));
  }

  /**
   * The given view must be the DrawerLayout root of the transfer layout, since both casts to
   * DrawerLayout throw ClassCastException for any other root. The first cast runs midway, before
   * tv_address is looked up, so a wrong root type fails there even when later ids are also
   * missing.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the view not found. For example, if
    // et_remote_note is absent, drawer_content, et_amount and et_local_note resolve, id becomes
    // R.id.et_remote_note, and the later ids are never checked.
    missingId: {
      id = R.id.drawer_content;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // Any exception from TransferDrawerBinding.bind propagates straight out of this call rather
      // than through the missingId path, and it happens before the lookups below run.
      TransferDrawerBinding binding_drawerContent = TransferDrawerBinding.bind(drawerContent);

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_local_note;
      EditText etLocalNote = ViewBindings.findChildViewById(rootView, id);
      if (etLocalNote == null) {
        break missingId;
      }

      id = R.id.et_remote_note;
      EditText etRemoteNote = ViewBindings.findChildViewById(rootView, id);
      if (etRemoteNote == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_avatar;
      ChatAvatarView ivTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar == null) {
        break missingId;
      }

      id = R.id.ll_local_note_tips;
      LinearLayout llLocalNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (llLocalNoteTips == null) {
        break missingId;
      }

      id = R.id.ll_remote_note_tips;
      LinearLayout llRemoteNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteNoteTips == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.local_note_tips;
      ImageView localNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (localNoteTips == null) {
        break missingId;
      }

      id = R.id.remote_note_tips;
      ImageView remoteNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteNoteTips == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_local_note;
      RelativeLayout rlLocalNote = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalNote == null) {
        break missingId;
      }

      id = R.id.rl_remote_note;
      RelativeLayout rlRemoteNote = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoteNote == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      // The root itself serves as tbLayout, so no lookup or null check runs for it and id keeps
      // its last value, R.id.sl_container. A root that is not a DrawerLayout throws
      // ClassCastException here.
      DrawerLayout tbLayout = (DrawerLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_address;
      TextView tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_type;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }

      // Passes the already-bound drawer binding, not the raw drawer view, so the constructor does
      // no further lookups.
      return new ActivityTransferBinding((DrawerLayout) rootView, binding_drawerContent, etAmount,
          etLocalNote, etRemoteNote, frameLayout, ivAvatar, ivBack, ivTitleAvatar, llLocalNoteTips,
          llRemoteNoteTips, llTarget, localNoteTips, remoteNoteTips, rlBottom, rlLocalNote,
          rlRemoteNote, rlTitle, slContainer, tbLayout, tvAddress, tvBalance, tvFee, tvName,
          tvSubmit, tvTitleAddress, tvTitleName, tvTransferType);
    }
    // Reached only through a break, so id is the first required id not found. getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
