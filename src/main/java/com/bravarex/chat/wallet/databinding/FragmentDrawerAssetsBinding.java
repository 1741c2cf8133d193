/*
 * Holds typed references to the tab row, the nft and token labels and the ViewPager2 of the
 * fragment_drawer_assets layout, under a LinearLayout root. inflate creates the layout detached
 * from any parent and hands it to bind. bind resolves the four children in a fixed order and
 * passes them all to the constructor, so every field is set once and never reassigned.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravarex.chat.wallet.R;

public final class FragmentDrawerAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView nft;

  @NonNull
  public final TextView token;

  @NonNull
  public final ViewPager2 vpAssets;

  public FragmentDrawerAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTab, @NonNull TextView nft, @NonNull TextView token,
      @NonNull ViewPager2 vpAssets) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.nft = nft;
    this.token = token;
    this.vpAssets = vpAssets;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // has to place getRoot() in a view hierarchy itself.
    return bind(inflater.inflate(R.layout.fragment_drawer_assets, null, false));
  }

  @NonNull
  public static FragmentDrawerAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_tab, nft, token, vp_assets, and the first one that comes back null breaks
    // out. If nft and vp_assets are both absent, only nft is named in the exception.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.nft;
      TextView nft = ViewBindings.findChildViewById(rootView, id);
      if (nft == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      id = R.id.vp_assets;
      ViewPager2 vpAssets = ViewBindings.findChildViewById(rootView, id);
      if (vpAssets == null) {
        break missingId;
      }

      return new FragmentDrawerAssetsBinding((LinearLayout) rootView, llTab, nft, token, vpAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
