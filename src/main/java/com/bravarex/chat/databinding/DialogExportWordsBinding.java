/*
 * Binds the four text views of dialog_export_words, stored in the fields e, f, c and d, and also
 * exposes the root as b. Both inflate overloads end in bind. bind finds tv_export_title,
 * tv_export_content, tv_export_copy and tv_export_close in that order, and throws on the first
 * that is missing.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for dialog_export_words: the exported words or key, with copy and close.
 */
public final class DialogExportWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns the root to b, so b and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  /**
   * There is no parameter for b because it is copied from rootView. The argument order e, f, c, d
   * must match bind's call, since all four share the type TextView and a swap would compile.
   */
  private DialogExportWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull TextView f, @NonNull TextView c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = rootView;
    this.e = e;
    this.f = f;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the result is the layout root; attaching, if asked, follows by
    // hand.
    View root = inflater.inflate(R.layout.dialog_export_words, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go title, content, copy, close. If tv_export_copy is missing, id is left holding
      // it and the close view is never searched.
      id = R.id.tv_export_title;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tv_export_content;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_export_copy;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_export_close;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Passes the four views positionally, matching the constructor's e, f, c, d order.
      return new DialogExportWordsBinding((LinearLayout) rootView, e, f, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
