/*
 * Holds the shop transfer screen's views. inflate builds the activity_shop_transfer layout, and
 * the private constructor looks up the title bar, the token and symbol texts, the amount field,
 * the balance text and the fill, submit and confirm buttons by id, once, so callers reach them as
 * fields. getRoot gives the drawer to set as the content view.
 */
package com.bravarex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.bravarex.shop.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityShopTransferBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final CustomTitleBar titleBar;
  @NonNull
  public final TextView tvToken;
  @NonNull
  public final EditText etAmount;
  @NonNull
  public final TextView tvSymbol;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final Button btnFillAmount;
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final Button btnTransferConfirm;

  private ActivityShopTransferBinding(@NonNull DrawerLayout rootView) {
    this.drawerLayout = rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.tvToken = rootView.findViewById(R.id.tv_token);
    this.etAmount = rootView.findViewById(R.id.et_amount);
    this.tvSymbol = rootView.findViewById(R.id.tv_symbol);
    this.tvBalance = rootView.findViewById(R.id.tv_balance);
    this.btnFillAmount = rootView.findViewById(R.id.btn_fill_amount);
    this.btnSubmit = rootView.findViewById(R.id.btn_submit);
    this.btnTransferConfirm = rootView.findViewById(R.id.btn_transfer_confirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return drawerLayout;
  }

  @NonNull
  public static ActivityShopTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller adds the root
    // itself. A layout whose root is not a DrawerLayout fails this cast.
    return new ActivityShopTransferBinding((DrawerLayout) inflater.inflate(R.layout.activity_shop_transfer, null, false));
  }
}
