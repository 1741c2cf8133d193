/*
 * Wraps the layout_coin_management layout, a LinearLayout containing the rv_coins RecyclerView,
 * and exposes both as final fields. bind makes rv_coins the single required child: it is searched
 * for under the root and, if present, handed with the root to the constructor.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class LayoutCoinManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoins;

  public LayoutCoinManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoins) {
    this.rootView = rootView;
    this.rvCoins = rvCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_coin_management, null, false));
  }

  @NonNull
  public static LayoutCoinManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coins;
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      return new LayoutCoinManagementBinding((LinearLayout) rootView, rvCoins);
    }
    // With only one lookup, this path is taken solely when rv_coins is absent, and the message
    // names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
