/*
 * Binds the fragment_set_encrypt_password layout: a LinearLayout root holding a title bar, two
 * password fields with a tip line, an error line and a submit button. Both inflate overloads
 * funnel into bind, which looks up each required child by ID in a fixed order and fails on the
 * first one not found. The private constructor sets the final fields once, so a binding always
 * refers to one inflated tree.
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
 * Binding for fragment_set_encrypt_password: the encryption password set for the first time.
 */
public final class FragmentSetEncryptPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etFirstPwd;

  @NonNull
  public final TextView tvPwdTips;

  @NonNull
  public final EditText etSecondPwd;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final Button btnSubmit;

  private FragmentSetEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull EditText etFirstPwd, @NonNull TextView tvPwdTips, @NonNull EditText etSecondPwd, @NonNull TextView tvError, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etFirstPwd = etFirstPwd;
    this.tvPwdTips = tvPwdTips;
    this.etSecondPwd = etSecondPwd;
    this.tvError = tvError;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent and
    // bind would then cast the parent instead of the inflated root; parent here only lends its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_set_encrypt_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetEncryptPasswordBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_first_pwd;
      EditText etFirstPwd = ViewBindings.findChildViewById(rootView, id);
      if (etFirstPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tips;
      TextView tvPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTips == null) {
        break missingId;
      }

      id = R.id.et_second_pwd;
      EditText etSecondPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSecondPwd == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentSetEncryptPasswordBinding((LinearLayout) rootView, titleBar, etFirstPwd, tvPwdTips, etSecondPwd, tvError, btnSubmit);
    }
    // getResourceName returns package:type/entry, so a missing btn_submit yields a name ending in
    // id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
