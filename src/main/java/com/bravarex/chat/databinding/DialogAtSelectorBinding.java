/*
 * Holds the root, the all-members row with its label, and the member list of dialog_at_selector.
 * inflate creates the tree without a parent and the constructor resolves the three children once,
 * so later access is a field read rather than a tree search.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** The @mention picker: the everyone row and the members' list. */
public final class DialogAtSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View llAtAll;
  @NonNull
  public final TextView tvAtAll;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * findViewById searches the whole tree under the root, including the root, and the results are
   * stored as they come back.
   */
  private DialogAtSelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llAtAll = rootView.findViewById(R.id.ll_at_all);
    this.tvAtAll = rootView.findViewById(R.id.tv_at_all);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The only way to obtain this binding; the top view must be a LinearLayout or the cast throws.
    return new DialogAtSelectorBinding((LinearLayout) inflater.inflate(R.layout.dialog_at_selector, null, false));
  }
}
