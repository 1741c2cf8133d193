/*
 * Holds the root, the retract view and the list of dialog_message_focus. inflate creates the tree
 * without a parent, and the constructor resolves both children once by id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Who focused a message: the list and its close button. */
public final class DialogMessageFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View retractTv;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both findViewById calls search the tree under the root, including the root. Their results are
   * stored once, so later access is a field read.
   */
  private DialogMessageFocusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.retractTv = rootView.findViewById(R.id.retract_tv);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // The top view of the layout must be a LinearLayout, or the cast throws.
    return new DialogMessageFocusBinding((LinearLayout) inflater.inflate(R.layout.dialog_message_focus, null, false));
  }
}
