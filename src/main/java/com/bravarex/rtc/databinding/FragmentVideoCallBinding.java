/*
 * Binds the fragment_video_call layout. inflate creates it detached, and bind requires every
 * listed child id and throws on the first one that is absent. The constructor stores most of the
 * views for callers, and getRoot returns the ConstraintLayout root. Besides the accept, hangup,
 * switch-audio and switch-camera controls, the binding exposes two TXCloudVideoView surfaces for
 * local and remote video and two avatar views.
 */
package com.bravarex.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.rtc.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentVideoCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under audio_avatar, while remoteAvatar comes from iv_avatar; both must be
   * ChatAvatarView.
   */
  @NonNull
  public final ChatAvatarView avatar;

  /**
   * Found under audio_name; nameText below is a separate view, found under tv_name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final ChatAvatarView remoteAvatar;

  @NonNull
  public final ImageView hangupIcon;

  @NonNull
  public final ImageView switchAudioIcon;

  @NonNull
  public final ImageView switchCameraIcon;

  @NonNull
  public final LinearLayout acceptLayout;

  /**
   * Stored here, whereas the audio binding looks up the same ll_audio_contact id but does not keep
   * it.
   */
  @NonNull
  public final LinearLayout audioContactLayout;

  /**
   * Unlike the other ll_ ids, ll_contact must be a RelativeLayout; a LinearLayout under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final LinearLayout hangupLayout;

  @NonNull
  public final LinearLayout switchAudioLayout;

  @NonNull
  public final LinearLayout switchCameraLayout;

  /**
   * Found under tv_contact_tips; the audio_contact_tips view is looked up but not stored.
   */
  @NonNull
  public final TextView contactTipsText;

  @NonNull
  public final TextView hangupText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Found under video_local and video_remote. Both are looked up last, so they are reported as
   * missing only when every other child is present.
   */
  @NonNull
  public final TXCloudVideoView localVideo;

  @NonNull
  public final TXCloudVideoView remoteVideo;

  /**
   * Receives all 27 views in bind's lookup order and stores 21. contactTips, root, and the accept,
   * info, switch-audio and switch-camera texts are checked for presence only.
   */
  public FragmentVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarView avatar, @NonNull TextView contactTips, @NonNull TextView name,
      @NonNull ImageView acceptIcon,
      @NonNull ChatAvatarView remoteAvatar, @NonNull ImageView hangupIcon,
      @NonNull ImageView switchAudioIcon, @NonNull ImageView switchCameraIcon,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout audioContactLayout,
      @NonNull RelativeLayout contactLayout, @NonNull LinearLayout hangupLayout,
      @NonNull LinearLayout switchAudioLayout, @NonNull LinearLayout switchCameraLayout,
      @NonNull ConstraintLayout root, @NonNull TextView acceptText,
      @NonNull TextView contactTipsText, @NonNull TextView hangupText, @NonNull TextView infoText,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView switchAudioText,
      @NonNull TextView switchCameraText, @NonNull TextView timeText,
      @NonNull TXCloudVideoView localVideo, @NonNull TXCloudVideoView remoteVideo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.acceptIcon = acceptIcon;
    this.remoteAvatar = remoteAvatar;
    this.hangupIcon = hangupIcon;
    this.switchAudioIcon = switchAudioIcon;
    this.switchCameraIcon = switchCameraIcon;
    this.acceptLayout = acceptLayout;
    this.audioContactLayout = audioContactLayout;
    this.contactLayout = contactLayout;
    this.hangupLayout = hangupLayout;
    this.switchAudioLayout = switchAudioLayout;
    this.switchCameraLayout = switchCameraLayout;
    this.contactTipsText = contactTipsText;
    this.hangupText = hangupText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.localVideo = localVideo;
    this.remoteVideo = remoteVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_video_call, null, false));
  }

  @NonNull
  public static FragmentVideoCallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the first absent
    // child.
    int id;
    // A null from any lookup breaks out of this block. The order matters because a layout missing
    // several ids reports only the earliest one; for example, missing both tv_name and
    // video_remote reports tv_name.
    missingId: {
      id = R.id.audio_avatar;
      // The lookup is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment, not as a missing view.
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

      // The same iv_avatar id is read as an ImageView in the notification binding, but here it
      // must be a ChatAvatarView.
      id = R.id.iv_avatar;
      ChatAvatarView remoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView hangupIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangupIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_audio;
      ImageView switchAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView switchCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraIcon == null) {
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

      id = R.id.ll_contact;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout hangupLayout = ViewBindings.findChildViewById(rootView, id);
      if (hangupLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_audio;
      LinearLayout switchAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera;
      LinearLayout switchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraLayout == null) {
        break missingId;
      }

      // The root is cast after the first fourteen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only if those all succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_accept;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.tv_contact_tips;
      TextView contactTipsText = ViewBindings.findChildViewById(rootView, id);
      if (contactTipsText == null) {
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

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_switch_audio;
      TextView switchAudioText = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioText == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      TextView switchCameraText = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.video_local;
      TXCloudVideoView localVideo = ViewBindings.findChildViewById(rootView, id);
      if (localVideo == null) {
        break missingId;
      }

      id = R.id.video_remote;
      TXCloudVideoView remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      // root fills both the rootView and root slots, as the constructor's parameter order
      // requires.
      return new FragmentVideoCallBinding(root, avatar, contactTips, name,
          acceptIcon, remoteAvatar, hangupIcon, switchAudioIcon, switchCameraIcon, acceptLayout,
          audioContactLayout, contactLayout, hangupLayout, switchAudioLayout, switchCameraLayout,
          root, acceptText, contactTipsText, hangupText, infoText, nameText, statusText,
          switchAudioText, switchCameraText, timeText, localVideo, remoteVideo);
    }
    // Turns the numeric id into its package:id/entry resource name for the message; for example,
    // the message ends in id/video_local when the local video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
