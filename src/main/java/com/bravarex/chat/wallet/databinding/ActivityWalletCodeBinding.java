/*
 * Binds the wallet code layout, a LinearLayout holding a title bar, an image, an address text and
 * a copy control, to typed references. inflate creates the tree and hands its root to bind, which
 * finds the four children in order and throws at the first one absent.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityWalletCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  /**
   * Every constructor argument is kept, so each view that bind finds is reachable through a field.
   */
  public ActivityWalletCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivCode, @NonNull TextView tvAddress,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivCode = ivCode;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_wallet_code, null, false));
  }

  /**
   * The lookup order decides which id is reported when several are absent. For example, if both
   * iv_code and tv_copy are missing, the break after iv_code fires first and only iv_code is
   * named. The root must be a LinearLayout, or the cast in the return throws.
   */
  @NonNull
  public static ActivityWalletCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      return new ActivityWalletCodeBinding((LinearLayout) rootView, ctbTitle, ivCode, tvAddress,
          tvCopy);
    }
    // getResourceName converts the id that failed into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
