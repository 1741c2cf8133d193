/*
 * Binds the fragment_update_encrypt_password layout: a LinearLayout root with a title bar, the old
 * password field, the new password entered twice, a tip line under each field and a submit button.
 * The two inflate overloads end in bind, which finds the eight children by ID one after another
 * and throws on the first one missing. The private constructor stores the views once, and callers
 * read them through the public final fields and getRoot.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for fragment_update_encrypt_password: the encryption password changed: the old one, the new one twice.
 */
public final class FragmentUpdateEncryptPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final TextView tvOldPwdTips;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final TextView tvNewPwdTips;

  @NonNull
  public final EditText etNewPwdAgain;

  @NonNull
  public final TextView tvConfirmPwdTips;

  @NonNull
  public final Button btnSubmit;

  private FragmentUpdateEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull EditText etOldPwd, @NonNull TextView tvOldPwdTips, @NonNull EditText etNewPwd, @NonNull TextView tvNewPwdTips, @NonNull EditText etNewPwdAgain, @NonNull TextView tvConfirmPwdTips, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etOldPwd = etOldPwd;
    this.tvOldPwdTips = tvOldPwdTips;
    this.etNewPwd = etNewPwd;
    this.tvNewPwdTips = tvNewPwdTips;
    this.etNewPwdAgain = etNewPwdAgain;
    this.tvConfirmPwdTips = tvConfirmPwdTips;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false: the result is detached, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent and bind would cast the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.fragment_update_encrypt_password, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true with a null parent throws
      // NullPointerException, so pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEncryptPasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Lookups run in a fixed order, and a single failure skips the rest. For example, if
    // tv_new_pwd_tips is absent, id keeps R.id.tv_new_pwd_tips and et_new_pwd_again is never
    // searched.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd_tips;
      TextView tvOldPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwdTips == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_tips;
      TextView tvNewPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdTips == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd_tips;
      TextView tvConfirmPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwdTips == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded; the root cast expects the layout's
      // top element to be a LinearLayout.
      return new FragmentUpdateEncryptPasswordBinding((LinearLayout) rootView, titleBar, etOldPwd, tvOldPwdTips, etNewPwd, tvNewPwdTips, etNewPwdAgain, tvConfirmPwdTips, btnSubmit);
    }
    // Resolves the numeric ID to a readable resource name for the message; this call itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
