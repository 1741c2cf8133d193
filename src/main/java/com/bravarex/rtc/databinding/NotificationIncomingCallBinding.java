/*
 * Binds the notification_incoming_call layout, a RelativeLayout root with accept, reject, avatar,
 * title and subtitle children. bind checks that all five exist before wrapping the root, and
 * getRoot is the binding's only accessor.
 */
package com.bravarex.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.rtc.R;

public final class NotificationIncomingCallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The five child views are received but not stored, so a caller can reach them only through
   * getRoot, for example getRoot().findViewById(R.id.tv_title).
   */
  public NotificationIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acceptIcon, @NonNull ImageView avatar, @NonNull ImageView rejectIcon,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.notification_incoming_call, null, false));
  }

  @NonNull
  public static NotificationIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order accept, avatar, reject, subtitle, title; the first absent view
    // leaves its id in id and jumps to the throw.
    missingId: {
      id = R.id.iv_accept;
      ImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView rejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rejectIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException at that point.
      return new NotificationIncomingCallBinding((RelativeLayout) rootView, acceptIcon, avatar,
          rejectIcon, subTitleText, titleText);
    }
    // The message carries the full resource name of the absent id; for example, it ends in
    // id/tv_sub_title when the subtitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
