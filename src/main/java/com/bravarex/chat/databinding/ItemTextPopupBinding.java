/*
 * Binds a text menu row whose layout is a single TextView, so rootView and tvText refer to the
 * same view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** One row of a text menu: its text. */
public final class ItemTextPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView tvText;

  private ItemTextPopupBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.tvText = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached and casts its root, with no ID lookup; a layout whose root is not
    // a TextView throws ClassCastException.
    return new ItemTextPopupBinding((TextView) inflater.inflate(R.layout.item_text_popup, null, false));
  }
}
