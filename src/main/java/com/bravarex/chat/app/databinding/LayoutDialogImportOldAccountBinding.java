/*
 * Holds the views of the old-account import dialog, each looked up once after inflation.
 * MainActivity fills tvAddress and listens to cbSelect.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for layout_dialog_import_old_account: the old account, the notify check box and the message. */
public final class LayoutDialogImportOldAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etMsg;

  private LayoutDialogImportOldAccountBinding(@NonNull View rootView) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.tvAddress = rootView.findViewById(R.id.tv_address);
    this.cbSelect = rootView.findViewById(R.id.cb_select);
    this.etMsg = rootView.findViewById(R.id.et_msg);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogImportOldAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the root itself, as
    // MainActivity does by making it the dialog's content view.
    return new LayoutDialogImportOldAccountBinding(inflater.inflate(R.layout.layout_dialog_import_old_account, null, false));
  }
}
