/*
 * Binds fragment_contact: a LinearLayout root with title bar icons, three text views, a ViewPager
 * and a header section that has its own binding class. bind looks up each required id in order.
 * For the header, it finds the section's root view and hands it to LayoutOaCardBinding.bind,
 * storing the nested binding instead of the raw view. A missing id ends the lookups with a
 * NullPointerException naming that id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bravarex.chat.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Nested binding for the header section, whose own views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutOaCardBinding oaHeader;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ViewPager vpContact;

  public FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull LayoutOaCardBinding oaHeader,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBlackList, @NonNull TextView tvFriend,
      @NonNull TextView tvGroup, @NonNull ViewPager vpContact) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.oaHeader = oaHeader;
    this.rlTitle = rlTitle;
    this.tvBlackList = tvBlackList;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
    this.vpContact = vpContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contact, null, false));
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.oa_header;
      // Looked up as a plain View because only its presence is checked at this level; the nested
      // bind call works with whatever it contains.
      View oaHeader = ViewBindings.findChildViewById(rootView, id);
      if (oaHeader == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the ids below are
      // checked. If a later id is missing, this object is discarded along with the rest when the
      // exception is thrown.
      LayoutOaCardBinding binding_oaHeader = LayoutOaCardBinding.bind(oaHeader);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.vp_contact;
      // Uses the original ViewPager class; the view under vp_contact must be exactly that type or
      // a subclass for this assignment to succeed.
      ViewPager vpContact = ViewBindings.findChildViewById(rootView, id);
      if (vpContact == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentContactBinding((LinearLayout) rootView, ivAdd, ivScan, ivSearch,
          binding_oaHeader, rlTitle, tvBlackList, tvFriend, tvGroup, vpContact);
    }
    // For example, if tv_group is missing, every earlier lookup succeeded and id is R.id.tv_group
    // at the break, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
