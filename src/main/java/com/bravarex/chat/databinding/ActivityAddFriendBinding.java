/*
 * Holds the add-friend screen's title bar, its two text fields and its send view, each found by id
 * under a LinearLayout root. inflate builds the layout with no parent and hands it to bind, which
 * only wraps it; getRoot returns that root for the screen to show.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for activity_add_friend: the remark, the greeting and send. */
public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar title;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvAddFriendSend;

  /**
   * Each field comes from findViewById on the root, and a lookup that finds nothing leaves null in
   * its field with no error. A root that is not a LinearLayout throws ClassCastException at the
   * cast.
   */
  private ActivityAddFriendBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.title = rootView.findViewById(R.id.title);
    this.etRemark = rootView.findViewById(R.id.et_remark);
    this.etMessage = rootView.findViewById(R.id.et_message);
    this.tvAddFriendSend = rootView.findViewById(R.id.tv_add_friend_send);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_add_friend, null, false));
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    return new ActivityAddFriendBinding(rootView);
  }
}
