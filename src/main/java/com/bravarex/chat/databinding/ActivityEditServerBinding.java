/*
 * Binds the add/edit-server layout's title bar, name field, name-count text, address field and
 * submit view. Both inflate overloads end in bind, which searches the root for the five views in a
 * fixed order. It builds the binding only when all are present and otherwise throws
 * NullPointerException naming the first missing id.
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
 * Binding for activity_edit_server, the add/edit server screen.
 */
public final class ActivityEditServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this constructor, after each argument was checked non-null, so the fields hold
   * the views found in the layout.
   */
  private ActivityEditServerBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle, @NonNull EditText etName, @NonNull TextView tvNameCount, @NonNull EditText etAddress, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.etName = etName;
    this.tvNameCount = tvNameCount;
    this.etAddress = etAddress;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false gives bind the new root; addView then attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditServerBinding bind(@NonNull View rootView) {
    int id;
    // ctb_title, et_name, tv_name_count, et_address and tv_submit are tried in that order, and
    // each miss leaves the block with id set to that view. For example, with tv_name_count absent,
    // et_address and tv_submit are skipped and the message names tv_name_count.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // tv_submit is the last check. Passing it leads straight to the cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityEditServerBinding((LinearLayout) rootView, ctbTitle, etName, tvNameCount, etAddress, tvSubmit);
    }
    // This is reached only when a lookup failed. The resource name of that id is joined to the
    // prefix so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
