/*
 * Binds dialog_set_encrypt_password's two password fields and its cancel and confirm buttons to
 * typed fields. inflate creates the root, optionally attaches it, and passes it to bind. bind
 * checks the four children in order and throws on the first missing one, so both fields are always
 * present in a returned binding.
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
 * Binding for dialog_set_encrypt_password: the encryption password set for the first time, typed twice.
 */
public final class DialogSetEncryptPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText confirm;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogSetEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText password, @NonNull EditText confirm, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.password = password;
    this.confirm = confirm;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than parent.
    View root = inflater.inflate(R.layout.dialog_set_encrypt_password, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent; the binding is still built from the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetEncryptPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The password fields come before the buttons here, so a layout missing both password and
    // cancel_button reports password, the first checked.
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.confirm;
      // A view under this id that is not an EditText throws ClassCastException at this assignment,
      // which is different from a missing id.
      EditText confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded.
      return new DialogSetEncryptPasswordBinding((LinearLayout) rootView, password, confirm, cancelButton, confirmButton);
    }
    // getResourceName gives the id's entry name, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
