/*
 * Gives the bind-account screen typed access to its title bar, tips text, account and code fields,
 * get-code view and submit view. Both inflate paths end in bind, which requires all six views
 * under a LinearLayout root. The private constructor only stores what bind found, so no binding
 * exists with a view missing.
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
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_bind_account, as the view binding compiler makes it.
 */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar vTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar vTitle, @NonNull TextView tvTips, @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull TextView tvGetCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.vTitle = vTitle;
    this.tvTips = tvTips;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. The
    // root is attached afterwards with addView when asked, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and the first null ends the block with id naming that
    // view. For example, if et_code is absent, tv_get_code and tv_submit are never searched and
    // the message names et_code.
    missingId: {
      id = R.id.v_title;
      CustomTitleBar vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityBindAccountBinding((LinearLayout) rootView, vTitle, tvTips, etAccount, etCode, tvGetCode, tvSubmit);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. The label
    // and this local can share a name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
