/*
 * Binds the local note dialog layout, a LinearLayout root with a note input, cancel and confirm
 * controls and a count text, to typed references. inflate builds the tree and passes the root to
 * bind, which looks up the four children in order and throws, naming the first one missing.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class DialogLocalNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * All four children are kept; unlike the larger bindings here, nothing that bind finds is left
   * unstored.
   */
  public DialogLocalNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_local_note, null, false));
  }

  /**
   * Children are searched for among the root's descendants, so they may sit inside nested
   * containers. The root must be a LinearLayout, or the cast at the return throws
   * ClassCastException. For example, a root without tv_count passes three lookups and then reports
   * tv_count.
   */
  @NonNull
  public static DialogLocalNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogLocalNoteBinding((LinearLayout) rootView, etNote, tvCancel, tvConfirm,
          tvCount);
    }
    // Built only after a break, with id naming the missing view, converted to package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
