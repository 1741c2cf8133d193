/*
 * Holds typed references to the four child views of activity_add_coin and to its LinearLayout
 * root. inflate builds the layout without a parent and hands the root to bind. bind looks up each
 * required child by id and calls the constructor only once all four are found. getRoot returns
 * that root for the screen to show.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds activity_add_coin: a LinearLayout root with the title bar, the search entry, the chain tabs and their pager.
 */
public final class ActivityAddCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar layoutTitle;

  @NonNull
  public final SlidingTabLayout tlCoin;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpCoin;

  public ActivityAddCoinBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar layoutTitle,
      @NonNull SlidingTabLayout tlCoin, @NonNull TextView tvSearch, @NonNull ViewPager vpCoin) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tlCoin = tlCoin;
    this.tvSearch = tvSearch;
    this.vpCoin = vpCoin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root, which bind
    // then casts to LinearLayout.
    return bind(inflater.inflate(R.layout.activity_add_coin, null, false));
  }

  @NonNull
  public static ActivityAddCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so when one comes back null and breaks out of this
    // block, id still names the missing view. The lookups run in the order layout_title, tl_coin,
    // tv_search, vp_coin and stop at the first gap.
    missingId: {
      id = R.id.layout_title;
      CustomTitleBar layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      id = R.id.tl_coin;
      SlidingTabLayout tlCoin = ViewBindings.findChildViewById(rootView, id);
      if (tlCoin == null) {
        break missingId;
      }
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      id = R.id.vp_coin;
      ViewPager vpCoin = ViewBindings.findChildViewById(rootView, id);
      if (vpCoin == null) {
        break missingId;
      }
      return new ActivityAddCoinBinding((LinearLayout) rootView, layoutTitle, tlCoin, tvSearch, vpCoin);
    }
    // Reached only after a break: the missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
