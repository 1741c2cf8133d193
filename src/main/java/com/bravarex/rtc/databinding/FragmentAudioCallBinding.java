/*
 * Binds the fragment_audio_call layout. inflate creates it detached, then bind looks up each
 * required child by id and stops at the first one that is absent. The constructor keeps a subset
 * of the views in public final fields, and getRoot returns the ConstraintLayout root. The accept,
 * hands-free, hangup and mic-mute controls are each exposed as an icon, a layout or a text view.
 * Some views that bind looks up are not kept in fields, but they must still exist or bind throws.
 */
package com.bravarex.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.rtc.R;

public final class FragmentAudioCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.audio_avatar; contactTips and name below come from audio_contact_tips and
   * audio_name.
   */
  @NonNull
  public final ChatAvatarView avatar;

  @NonNull
  public final TextView contactTips;

  @NonNull
  public final TextView name;

  /**
   * The iv_ ids supply the icons, the ll_ ids the layouts and the tv_ ids the text views.
   */
  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final ImageView handsFreeIcon;

  @NonNull
  public final ImageView hangupIcon;

  @NonNull
  public final ImageView micMuteIcon;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final LinearLayout handsFreeLayout;

  @NonNull
  public final LinearLayout hangupLayout;

  @NonNull
  public final LinearLayout micMuteLayout;

  @NonNull
  public final TextView hangupText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Takes all 21 views found by bind, in bind's lookup order, but stores only 15.
   * audioContactLayout, root, and the accept, hands-free, info and mic-mute texts are checked for
   * presence only.
   */
  public FragmentAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarView avatar, @NonNull TextView contactTips, @NonNull TextView name,
      @NonNull ImageView acceptIcon, @NonNull ImageView handsFreeIcon,
      @NonNull ImageView hangupIcon, @NonNull ImageView micMuteIcon,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout audioContactLayout,
      @NonNull LinearLayout handsFreeLayout, @NonNull LinearLayout hangupLayout,
      @NonNull LinearLayout micMuteLayout,
      @NonNull ConstraintLayout root, @NonNull TextView acceptText,
      @NonNull TextView handsFreeText, @NonNull TextView hangupText, @NonNull TextView infoText,
      @NonNull TextView micMuteText, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contactTips = contactTips;
    this.name = name;
    this.acceptIcon = acceptIcon;
    this.handsFreeIcon = handsFreeIcon;
    this.hangupIcon = hangupIcon;
    this.micMuteIcon = micMuteIcon;
    this.acceptLayout = acceptLayout;
    this.handsFreeLayout = handsFreeLayout;
    this.hangupLayout = hangupLayout;
    this.micMuteLayout = micMuteLayout;
    this.hangupText = hangupText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_audio_call, null, false));
  }

  @NonNull
  public static FragmentAudioCallBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the first absent
    // view.
    int id;
    // A null from any lookup breaks out of this labelled block, skipping the constructor and
    // reaching the throw below. The lookup order therefore decides which absent view gets
    // reported.
    missingId: {
      id = R.id.audio_avatar;
      // findChildViewById is generic, so a view of the wrong type under this id fails the
      // assignment with ClassCastException rather than being reported as missing.
      ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.audio_contact_tips;
      TextView contactTips = ViewBindings.findChildViewById(rootView, id);
      if (contactTips == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = R.id.iv_hands_free;
      ImageView handsFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeIcon == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView hangupIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangupIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute;
      ImageView micMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (micMuteIcon == null) {
        break missingId;
      }

      id = R.id.ll_accept;
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.ll_audio_contact;
      LinearLayout audioContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_hands_free;
      LinearLayout handsFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout hangupLayout = ViewBindings.findChildViewById(rootView, id);
      if (hangupLayout == null) {
        break missingId;
      }

      id = R.id.ll_mic_mute;
      LinearLayout micMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (micMuteLayout == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the first twelve lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_accept;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.tv_hands_free;
      TextView handsFreeText = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeText == null) {
        break missingId;
      }

      id = R.id.tv_hangup;
      TextView hangupText = ViewBindings.findChildViewById(rootView, id);
      if (hangupText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_mic_mute;
      TextView micMuteText = ViewBindings.findChildViewById(rootView, id);
      if (micMuteText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // root and rootView are the same view, passed twice; the first one fills the stored field.
      return new FragmentAudioCallBinding(root, avatar, contactTips, name,
          acceptIcon, handsFreeIcon, hangupIcon, micMuteIcon, acceptLayout, audioContactLayout,
          handsFreeLayout, hangupLayout, micMuteLayout, root, acceptText, handsFreeText, hangupText,
          infoText, micMuteText, statusText, timeText);
    }
    // getResourceName gives the full package:id/entry form, so an absent tv_time yields a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent child surfaces as this exception, and a partly built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
