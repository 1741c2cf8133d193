/*
 * Wraps the root of the fragment_assets_list layout as a LinearLayout, either by inflating that
 * layout itself or by binding to a view that is already inflated. bind looks up the refresh and
 * rv_assets children in that order and fails fast with the missing ID's resource name before the
 * constructor is ever reached.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class FragmentAssetsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentAssetsListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvAssets) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_assets_list, null, false));
  }

  @NonNull
  public static FragmentAssetsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is assigned
    // before each search, so after a break it still holds the ID that was not found; with refresh
    // present but rv_assets absent, the message names rv_assets.
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_assets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      return new FragmentAssetsListBinding((LinearLayout) rootView, refresh, rvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
