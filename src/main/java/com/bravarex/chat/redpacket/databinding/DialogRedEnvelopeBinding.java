/*
 * Holds the red envelope dialog's views, each found once by id under its LinearLayout root: the
 * sender avatar, the name, content and remark texts, and the open button image. It is created only
 * through inflate.
 */
package com.bravarex.chat.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.redpacket.R;

public final class DialogRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ChatAvatarView ivHead;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvRemark;
  @NonNull
  public final ImageView ivOpen;

  private DialogRedEnvelopeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // ivHead is read as the app's ChatAvatarView, so the layout must declare that type for
    // iv_head.
    this.ivHead = rootView.findViewById(R.id.iv_head);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvContent = rootView.findViewById(R.id.tv_content);
    this.tvRemark = rootView.findViewById(R.id.tv_remark);
    this.ivOpen = rootView.findViewById(R.id.iv_open);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached; the cast requires the layout's root
    // to be a LinearLayout.
    return new DialogRedEnvelopeBinding((LinearLayout) inflater.inflate(R.layout.dialog_red_envelope, null, false));
  }
}
