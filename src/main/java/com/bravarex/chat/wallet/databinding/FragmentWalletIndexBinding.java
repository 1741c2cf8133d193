/*
 * Gives typed access to the wallet index screen: a CoordinatorLayout root holding a title bar, an
 * extract area with a button and tips text, an add-coins ShadowLayout, header and content rows, a
 * SlidingTabLayout and a ViewPager. inflate builds the fragment_wallet_index layout without a
 * parent and passes it to bind. bind must find all nine children before it calls the constructor.
 * The constructor only copies its arguments, so any instance built through bind has every field
 * non-null.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;

public final class FragmentWalletIndexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final Button extractBtn;

  @NonNull
  public final RelativeLayout extractLayout;

  @NonNull
  public final ShadowLayout fabAddCoins;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvExtractTips;

  @NonNull
  public final ViewPager vpAssets;

  public FragmentWalletIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull Button extractBtn,
      @NonNull RelativeLayout extractLayout, @NonNull ShadowLayout fabAddCoins,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvExtractTips,
      @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.extractBtn = extractBtn;
    this.extractLayout = extractLayout;
    this.fabAddCoins = fabAddCoins;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.tabLayout = tabLayout;
    this.tvExtractTips = tvExtractTips;
    this.vpAssets = vpAssets;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_wallet_index, null, false));
  }

  @NonNull
  public static FragmentWalletIndexBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, ctb_title first and vp_assets last, and each overwrites
    // id before searching. On the first null, the break leaves id at that view's ID, so a layout
    // lacking both tabLayout and vp_assets fails naming tabLayout.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.extractBtn;
      Button extractBtn = ViewBindings.findChildViewById(rootView, id);
      if (extractBtn == null) {
        break missingId;
      }

      id = R.id.extractLayout;
      RelativeLayout extractLayout = ViewBindings.findChildViewById(rootView, id);
      if (extractLayout == null) {
        break missingId;
      }

      id = R.id.fab_add_coins;
      ShadowLayout fabAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCoins == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_extract_tips;
      TextView tvExtractTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractTips == null) {
        break missingId;
      }

      id = R.id.vp_assets;
      ViewPager vpAssets = ViewBindings.findChildViewById(rootView, id);
      if (vpAssets == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new FragmentWalletIndexBinding((CoordinatorLayout) rootView, ctbTitle, extractBtn,
          extractLayout, fabAddCoins, llContent, llHeader, tabLayout, tvExtractTips, vpAssets);
    }
    // getResourceName turns the numeric ID into its full resource name, which gives a readable
    // message. For an ID with no resource entry, this call would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
