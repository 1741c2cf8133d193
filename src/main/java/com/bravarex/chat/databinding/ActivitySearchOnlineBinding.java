/*
 * Exposes typed, final references to the title bar, the user-search and my-account rows, the QR
 * image and the search-options list of activity_search_online. Both inflate overloads end in bind,
 * which resolves the five children in a fixed order. bind throws on the first child it cannot
 * find, so a returned binding has every field set.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for activity_search_online. */
public final class ActivitySearchOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSearchUser;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final ImageView ivMyQr;

  @NonNull
  public final RecyclerView rvSearchOptions;

  private ActivitySearchOnlineBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull TextView tvSearchUser,
      @NonNull TextView tvMyAccount, @NonNull ImageView ivMyQr, @NonNull RecyclerView rvSearchOptions) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvSearchUser = tvSearchUser;
    this.tvMyAccount = tvMyAccount;
    this.ivMyQr = ivMyQr;
    this.rvSearchOptions = rvSearchOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because the inflater would otherwise return parent instead
    // of the new root. parent is still used to build the root's layout params, and attaching is
    // done by hand below so that bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_search_online, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOnlineBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id a failure reports. With title_bar present but
    // tv_search_user absent, id holds tv_search_user when control leaves the block, and the later
    // three views are never searched.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search_user;
      TextView tvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.rv_search_options;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // RecyclerView throws ClassCastException at this assignment rather than returning null.
      RecyclerView rvSearchOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchOptions == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout fails here.
      return new ActivitySearchOnlineBinding((LinearLayout) rootView, titleBar, tvSearchUser, tvMyAccount, ivMyQr, rvSearchOptions);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
