/*
 * Pairs the block-list layout's LinearLayout root with its title bar. inflate makes the layout
 * with no parent, and bind wraps the view without checking it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.bravarex.widget.CustomTitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for activity_block_list: the title bar over the block list's container. */
public final class ActivityBlockListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * findViewById searches the whole tree under the root, so title_bar may sit at any depth; if the
   * layout lacks it, the field stays null. A root that is not a LinearLayout throws
   * ClassCastException.
   */
  private ActivityBlockListBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_block_list, null, false));
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View rootView) {
    return new ActivityBlockListBinding(rootView);
  }
}
