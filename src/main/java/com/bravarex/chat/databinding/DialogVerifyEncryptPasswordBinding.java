/*
 * Binds the password field and the cancel and confirm buttons of dialog_verify_encrypt_password.
 * The two inflate overloads produce the root, attaching it to parent only when asked, and both
 * hand it to bind. bind resolves the three children in order and throws on the first missing one,
 * naming its id.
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
 * Binding for dialog_verify_encrypt_password: the encryption password asked for before the words or the key are shown.
 */
public final class DialogVerifyEncryptPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogVerifyEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets neither a parent nor container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_verify_encrypt_password, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyEncryptPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Sharing one id variable across the lookups makes the failure message name the first missing
    // view. For example, with et_password found but tv_cancel absent, the message names tv_cancel.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogVerifyEncryptPasswordBinding((LinearLayout) rootView, etPassword, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
