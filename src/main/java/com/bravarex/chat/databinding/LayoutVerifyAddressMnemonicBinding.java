/*
 * Wraps an inflated layout_verify_address_mnemonic and exposes its LinearLayout root, the address
 * TextView and the EditText for the typed words. The only way in is inflate, which builds the
 * binding straight from the parentless inflated view; there is no bind for an existing view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for layout_verify_address_mnemonic: the account's address and the words typed for it. */
public final class LayoutVerifyAddressMnemonicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final EditText etMnem;

  /**
   * The root is cast to LinearLayout, and both children are found by id with findViewById, with no
   * missing-view check.
   */
  private LayoutVerifyAddressMnemonicBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.tvAddress = rootView.findViewById(R.id.tv_address);
    this.etMnem = rootView.findViewById(R.id.et_mnem);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyAddressMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return new LayoutVerifyAddressMnemonicBinding(inflater.inflate(R.layout.layout_verify_address_mnemonic, null, false));
  }
}
