/*
 * Binds the item_coin_management layout, a RelativeLayout row meant for use as a list item. bind
 * insists on the ic_coin and iv_operation images and the tv_coin and tv_name labels before it
 * creates the binding, and getRoot returns the stored root.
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

public final class ItemCoinManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCoinManagementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCoin,
      @NonNull ImageView ivOperation, @NonNull TextView tvCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent exists to generate LayoutParams from the row root's layout attributes, so those
    // attributes are not applied by this inflation.
    return bind(inflater.inflate(R.layout.item_coin_management, null, false));
  }

  @NonNull
  public static ItemCoinManagementBinding bind(@NonNull View rootView) {
    int id;
    // The two images are checked before the two texts, and whichever lookup first returns null
    // decides the ID in the error. For example, an absent iv_operation is reported even if tv_name
    // is also absent.
    missingId: {
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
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

      return new ItemCoinManagementBinding((RelativeLayout) rootView, icCoin, ivOperation, tvCoin,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
