/*
 * Inflates or binds the fragment_import_mnem layout and exposes its LinearLayout root, a confirm
 * button and one text field. Both inflate overloads end in bind, which looks up the two required
 * children in a fixed order and throws on the first one absent. The field is published under two
 * names that point to one EditText instance.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for fragment_import_mnem, the import-from-words page: the words entered and the confirm button.
 */
public final class FragmentImportMnemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMnem;

  /** The same field, by the name app.click.ClickDispatcher2 reads it. */
  @NonNull
  public final EditText etMnemonic;

  private FragmentImportMnemBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etMnem) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMnem = etMnem;
    // Both fields hold the same view, so text set or read through either one is the same text.
    this.etMnemonic = etMnem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportMnemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportMnemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets its LayoutParams. Attaching is left false here so
    // the root is added at most once, by the step below. When attachToParent is true, the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_import_mnem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportMnemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the id names the first missing view.
    // If both children are absent, the message names btn_confirm only.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_mnem;
      EditText etMnem = ViewBindings.findChildViewById(rootView, id);
      if (etMnem == null) {
        break missingId;
      }

      return new FragmentImportMnemBinding((LinearLayout) rootView, btnConfirm, etMnem);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
