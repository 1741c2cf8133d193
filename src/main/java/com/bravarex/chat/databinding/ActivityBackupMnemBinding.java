/*
 * Gives the back-up-words screen typed access to its confirm button, word list, title bar and
 * words text. Both inflate overloads end in bind, which looks up each view by id and throws if any
 * is absent. The constructor is private and only bind calls it, after every check passes, so each
 * binding holds all four views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_backup_mnem, the back-up-words screen: the words picked, the words to pick from, the check.
 */
public final class ActivityBackupMnemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvMnem;

  @NonNull
  public final CustomTitleBar topBar;

  @NonNull
  public final TextView tvMnem;

  private ActivityBackupMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull RecyclerView rvMnem, @NonNull CustomTitleBar topBar, @NonNull TextView tvMnem) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvMnem = rvMnem;
    this.topBar = topBar;
    this.tvMnem = tvMnem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupMnemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach false and added by hand afterwards, so bind gets the new
    // root itself and not the parent that an attaching inflate returns. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_backup_mnem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupMnemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, so only the
    // first absent view in this order is reported. For example, with btn_confirm present and
    // rv_mnem absent, the error names rv_mnem and top_bar is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_mnem;
      RecyclerView rvMnem = ViewBindings.findChildViewById(rootView, id);
      if (rvMnem == null) {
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

      return new ActivityBackupMnemBinding((LinearLayout) rootView, btnConfirm, rvMnem, topBar, tvMnem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
