/*
 * Binds the item_transfer_assets row, a RelativeLayout holding a coin image plus balance and coin
 * labels. bind finds ic_coin, tv_balance and tv_coin in that order and stops at the first one that
 * is absent; otherwise it wraps the root in a new binding.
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

public final class ItemTransferAssetsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemTransferAssetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCoin,
      @NonNull TextView tvBalance, @NonNull TextView tvCoin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_transfer_assets, null, false));
  }

  @NonNull
  public static ItemTransferAssetsBinding bind(@NonNull View rootView) {
    int id;
    // A failure at any of the three lookups jumps straight past the constructor call to the error
    // path, so a binding is never built without one of its children. With ic_coin found but
    // tv_balance absent, tv_coin is never searched.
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

      return new ItemTransferAssetsBinding((RelativeLayout) rootView, icCoin, tvBalance, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
