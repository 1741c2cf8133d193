/*
 * Collects the title bar and the five setting rows of activity_security_setting: encryption
 * password, word export, key export, phone and email. Callers get the binding from either inflate
 * overload or from bind on an existing view. bind resolves the six children one after another and
 * stops at the first absent one, so a returned binding never carries a null row.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for activity_security_setting: the security settings: the encryption password, export of words and key, bound phone and email.
 */
public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvEncryptPassword;

  @NonNull
  public final TextView tvExportWords;

  @NonNull
  public final TextView tvExportKey;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvEmail;

  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull TextView tvEncryptPassword, @NonNull TextView tvExportWords, @NonNull TextView tvExportKey, @NonNull TextView tvPhone, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvEncryptPassword = tvEncryptPassword;
    this.tvExportWords = tvExportWords;
    this.tvExportKey = tvExportKey;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns the new root. parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    // Attaching by hand keeps the return value the layout root even when the view joins parent; a
    // null parent with true here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order and share one id variable. For example, if only
    // tv_email is missing, five lookups succeed and then the break leaves id equal to
    // R.id.tv_email, which the exception reports.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_encrypt_password;
      TextView tvEncryptPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptPassword == null) {
        break missingId;
      }

      id = R.id.tv_export_words;
      TextView tvExportWords = ViewBindings.findChildViewById(rootView, id);
      if (tvExportWords == null) {
        break missingId;
      }

      id = R.id.tv_export_key;
      TextView tvExportKey = ViewBindings.findChildViewById(rootView, id);
      if (tvExportKey == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has passed.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, titleBar, tvEncryptPassword, tvExportWords, tvExportKey, tvPhone, tvEmail);
    }
    // The message carries the resource entry name rather than the bare integer, so the missing
    // view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
