/*
 * Holds the contact-info screen's title bar and the text views for the user's details and actions,
 * all looked up once in the constructor. The only entry is inflate, which builds the layout with
 * no parent and passes the view straight to the constructor. There is no bind for an existing
 * view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for activity_contact_info: the user, and the chat, remark, block and delete actions. */
public final class ActivityContactInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvServerTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvGroupMember;

  /**
   * Each view is found with findViewById on the root and stored as is. Lookups are not checked
   * here, so a view absent from the layout leaves its field null. The cast throws
   * ClassCastException unless the root is a LinearLayout.
   */
  private ActivityContactInfoBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.tvServerTips = rootView.findViewById(R.id.tv_server_tips);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvAddress = rootView.findViewById(R.id.tv_address);
    this.tvRemark = rootView.findViewById(R.id.tv_remark);
    this.tvChat = rootView.findViewById(R.id.tv_chat);
    this.tvBlock = rootView.findViewById(R.id.tv_block);
    this.tvDelete = rootView.findViewById(R.id.tv_delete);
    this.tvAddFriend = rootView.findViewById(R.id.tv_add_friend);
    this.tvTeam = rootView.findViewById(R.id.tv_team);
    this.tvGroupMember = rootView.findViewById(R.id.tv_group_member);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, inflate returns the inflated root itself, which is the
    // view the constructor casts and searches.
    return new ActivityContactInfoBinding(inflater.inflate(R.layout.activity_contact_info, null, false));
  }
}
