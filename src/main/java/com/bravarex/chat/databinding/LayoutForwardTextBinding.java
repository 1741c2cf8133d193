/*
 * Inflates a forwarded text whose layout is a single TextView, so rootView, tvContent and getRoot
 * all return that one view.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A forwarded text. */
public final class LayoutForwardTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView tvContent;

  private LayoutForwardTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.tvContent = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutForwardTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated without attaching so that root is the TextView and not parent; the cast below fails
    // if the layout's root is anything else.
    View root = inflater.inflate(R.layout.layout_forward_text, parent, false);
    // Attaches by hand, so parent must be non-null here.
    if (attach) parent.addView(root);
    return new LayoutForwardTextBinding((TextView) root);
  }
}
