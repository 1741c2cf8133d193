/*
 * Binds the medium variant of a LinearLayout-rooted layout holding a VerifyCodeView, three text
 * views and an image view. inflate creates the tree with no parent and passes it to bind. bind
 * checks five child ids in order and casts the root, raising a NullPointerException that names the
 * first missing id. Only the root is retained and returned by getRoot().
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

public final class WidgetLayoutDialogVerifyCodeMediumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Keeps just rootView. bind still demands bottom_tips, code_tips, ic_close, send_code and
   * verify_code before calling here, so each of them must be present in the layout.
   */
  public WidgetLayoutDialogVerifyCodeMediumBinding(@NonNull LinearLayout rootView,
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
  public static WidgetLayoutDialogVerifyCodeMediumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.widget_layout_dialog_verify_code_medium, null, false));
  }

  @NonNull
  public static WidgetLayoutDialogVerifyCodeMediumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // When a lookup returns null, the break skips the remaining lookups and id still names the
    // missing child. For example, with verify_code absent, the message names verify_code after the
    // other four were found.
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

      // rootLayout is the root reused without a lookup, so it needs no null check. The cast throws
      // ClassCastException for a root of another type before send_code is searched.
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

      return new WidgetLayoutDialogVerifyCodeMediumBinding((LinearLayout) rootView, bottomTips,
          codeTips, closeIcon, rootLayout, sendCode, verifyCode);
    }
    // The resource name of the id left by the failing break becomes the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
