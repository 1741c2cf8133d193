/*
 * Binds the fragment_select_group_member_type layout: a LinearLayout root with a CustomTitleBar
 * and two TextViews, one for team and one for friends. Both inflate overloads reach bind, which
 * looks the three children up in order and throws NullPointerException naming the first one
 * absent. The private constructor means every instance has passed those checks.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for fragment_select_group_member_type. */
public final class FragmentSelectGroupMemberTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvFromTeam;

  @NonNull
  public final TextView tvFromFriends;

  private FragmentSelectGroupMemberTypeBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvFromTeam, @NonNull TextView tvFromFriends) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvFromTeam = tvFromTeam;
    this.tvFromFriends = tvFromFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but the inflater never attaches. The step below adds the
    // root only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_group_member_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupMemberTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Order decides the message: if tv_from_team and tv_from_friends are both missing, only
      // tv_from_team is named, since the break happens there first.
      id = R.id.tv_from_team;
      TextView tvFromTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTeam == null) {
        break missingId;
      }

      id = R.id.tv_from_friends;
      TextView tvFromFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFromFriends == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups. A root of another type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentSelectGroupMemberTypeBinding((LinearLayout) rootView, titleBar, tvFromTeam, tvFromFriends);
    }
    // getResourceName gives the full package:type/entry name of the id left from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
