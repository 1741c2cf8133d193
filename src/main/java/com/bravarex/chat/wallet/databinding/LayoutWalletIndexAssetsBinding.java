/*
 * Binds the layout_wallet_index_assets layout, whose ShadowLayout root holds a coin icon, a coin
 * row, and labels for balance, coin, name and price. inflate produces the layout with no parent
 * and calls bind. bind must find all six children under the root before it constructs the binding,
 * and getRoot returns the root typed as a plain View.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.ShadowLayout;

public final class LayoutWalletIndexAssetsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public LayoutWalletIndexAssetsBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView icCoin, @NonNull LinearLayout llCoin, @NonNull TextView tvBalance,
      @NonNull TextView tvCoin, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletIndexAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_wallet_index_assets, null, false));
  }

  @NonNull
  public static LayoutWalletIndexAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order ic_coin, ll_coin, tv_balance, tv_coin, tv_name, tv_price,
    // and the first null ends the search. If ll_coin is absent, the exception names ll_coin and
    // none of the four labels is looked up.
    missingId: {
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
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

      // Reached only when all six lookups succeeded. The root is cast to ShadowLayout here, so a
      // different root type fails with ClassCastException instead.
      return new LayoutWalletIndexAssetsBinding((ShadowLayout) rootView, icCoin, llCoin, tvBalance,
          tvCoin, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
