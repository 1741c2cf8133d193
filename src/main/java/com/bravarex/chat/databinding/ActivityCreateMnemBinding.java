/*
 * Binds the create-words layout's backup button, change-words view, title bar, words text and skip
 * view for the screen that shows newly made words. Both inflate overloads pass the root to bind,
 * which checks all five views by id and throws on the first one missing. The private constructor
 * is reached only after those checks, so each binding holds non-null views.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_create_mnem, the create-words screen: the new words, another set, back up or skip.
 */
public final class ActivityCreateMnemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final TextView btnChangeMnem;

  @NonNull
  public final CustomTitleBar topBar;

  @NonNull
  public final TextView tvMnem;

  @NonNull
  public final TextView tvSkip;

  private ActivityCreateMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackup, @NonNull TextView btnChangeMnem, @NonNull CustomTitleBar topBar, @NonNull TextView tvMnem, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnChangeMnem = btnChangeMnem;
    this.topBar = topBar;
    this.tvMnem = tvMnem;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMnemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView below. That way bind always searches the new layout root; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_mnem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMnemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id is the view that
    // was not found. For example, if tv_mnem is absent, btn_backup, btn_change_mnem and top_bar
    // were found, tv_skip is never tried, and the message names tv_mnem.
    missingId: {
      id = R.id.btn_backup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btn_change_mnem;
      TextView btnChangeMnem = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMnem == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CustomTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_mnem;
      TextView tvMnem = ViewBindings.findChildViewById(rootView, id);
      if (tvMnem == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Only here, with every child found, is the root cast to LinearLayout. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityCreateMnemBinding((LinearLayout) rootView, btnBackup, btnChangeMnem, topBar, tvMnem, tvSkip);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
