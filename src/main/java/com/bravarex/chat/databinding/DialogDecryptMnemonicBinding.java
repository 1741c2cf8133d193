/*
 * Binds the dialog_decrypt_mnemonic layout's close button, password field, forgot-password link
 * and confirm button, plus the root again as container. Callers use either inflate overload or
 * bind. bind resolves the four children in order and throws on the first missing one, naming it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for dialog_decrypt_mnemonic, as the view binding compiler makes it.
 */
public final class DialogDecryptMnemonicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvConfirm;

  private DialogDecryptMnemonicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView btnClose, @NonNull EditText etPassword, @NonNull TextView tvForget, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.btnClose = btnClose;
    this.etPassword = etPassword;
    this.tvForget = tvForget;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecryptMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecryptMnemonicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept detached so that the inflater returns the layout root; parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_decrypt_mnemonic, parent, false);
    // Needs a non-null parent when true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecryptMnemonicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so it cannot be missing and
      // is not part of the id checks. The cast runs first and throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // From here, each id is stored before its lookup. If et_password is absent, for example, the
      // break leaves id equal to R.id.et_password and the message names it.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new DialogDecryptMnemonicBinding((LinearLayout) rootView, container, btnClose, etPassword, tvForget, tvConfirm);
    }
    // The message uses the resource entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
