/*
 * Binds the item_wallet_assets row layout, a RelativeLayout containing a coin icon and four labels
 * for balance, coin, name and price. inflate creates that layout with no parent and routes it
 * through bind. bind resolves the five children in order and throws as soon as one is absent.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class ItemWalletAssetsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemWalletAssetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCoin,
      @NonNull TextView tvBalance, @NonNull TextView tvCoin, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_wallet_assets, null, false));
  }

  @NonNull
  public static ItemWalletAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The order is ic_coin, tv_balance, tv_coin, tv_name, tv_price. Because id is reassigned at
    // each step, a layout lacking only tv_price passes four checks and then reports tv_price.
    missingId: {
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes last. A layout whose root has another type
      // therefore fails with ClassCastException only after all five children were found.
      return new ItemWalletAssetsBinding((RelativeLayout) rootView, icCoin, tvBalance, tvCoin,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
