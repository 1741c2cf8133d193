/*
 * Binds a LinearLayout-rooted layout that contains a VerifyCodeView together with three text views
 * and an image view. inflate builds the tree detached and delegates to bind. bind finds five
 * children by id, then casts the root, throwing a NullPointerException that names the first
 * missing id. Only the root is kept as a field and returned by getRoot().
 */
package com.bravarex.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.widget.R;
import com.bravarex.widget.verify.VerifyCodeView;

public final class WidgetLayoutDialogVerifyCodeLongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only rootView is stored, yet bind still requires all five children to exist before reaching
   * here. A layout missing any of them therefore fails even though no field refers to it.
   */
  public WidgetLayoutDialogVerifyCodeLongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTips, @NonNull TextView codeTips, @NonNull ImageView closeIcon,
      @NonNull LinearLayout rootLayout, @NonNull TextView sendCode,
      @NonNull VerifyCodeView verifyCode) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutDialogVerifyCodeLongBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.widget_layout_dialog_verify_code_long, null, false));
  }

  @NonNull
  public static WidgetLayoutDialogVerifyCodeLongBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The close image is looked up under R.id.ic_close, so if it is absent the message names
    // ic_close rather than anything resembling closeIcon.
    missingId: {
      id = R.id.bottom_tips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.code_tips;
      TextView codeTips = ViewBindings.findChildViewById(rootView, id);
      if (codeTips == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root doubles as rootLayout without an id lookup. A non-LinearLayout root throws
      // ClassCastException here, after the first three children were found but before send_code is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      VerifyCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new WidgetLayoutDialogVerifyCodeLongBinding((LinearLayout) rootView, bottomTips,
          codeTips, closeIcon, rootLayout, sendCode, verifyCode);
    }
    // getResourceName maps the id left by the failing break to its package:type/name string, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
