/*
 * Binds activity_setting_center's title bar, notification switch and system-notification row to
 * typed fields. inflate creates the root and optionally attaches it, then bind resolves the three
 * children in order and throws on the first missing one. The switch is typed as SwitchCompat, so
 * the layout must declare that class (or a subclass) under sw_notify.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_setting_center, as the view binding compiler makes it.
 */
public final class ActivitySettingCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final SwitchCompat swNotify;

  @NonNull
  public final TextView tvSysNotify;

  private ActivitySettingCenterBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull SwitchCompat swNotify, @NonNull TextView tvSysNotify) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.swNotify = swNotify;
    this.tvSysNotify = tvSysNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the result is the layout root; passing parent still yields the
    // right layout params for it.
    View root = inflater.inflate(R.layout.activity_setting_center, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCenterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return, and id then holds the first id whose
    // lookup came back null.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.sw_notify;
      // The generic result is cast to SwitchCompat here, so a plain Switch or other view under
      // this id throws ClassCastException instead of being reported as missing.
      SwitchCompat swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.tv_sys_notify;
      TextView tvSysNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNotify == null) {
        break missingId;
      }

      return new ActivitySettingCenterBinding((LinearLayout) rootView, titleBar, swNotify, tvSysNotify);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
