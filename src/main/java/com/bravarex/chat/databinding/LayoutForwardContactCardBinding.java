/*
 * Inflates the forwarded contact card and, in the constructor, finds the avatar, name and card
 * type views by ID under the LinearLayout root. inflate is the only entry point, and it can attach
 * the card to a parent.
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

/** A forwarded contact card: avatar, name and the card's kind. */
public final class LayoutForwardContactCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvCardType;

  /**
   * All three children are found here, so a binding can be made only from a root of this layout.
   */
  private LayoutForwardContactCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvCardType = rootView.findViewById(R.id.tv_card_type);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutForwardContactCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated with attachToRoot false so that the card itself is returned; attaching is done by
    // hand on the next line.
    View root = inflater.inflate(R.layout.layout_forward_contact_card, parent, false);
    // parent must be non-null when attach is true.
    if (attach) parent.addView(root);
    return new LayoutForwardContactCardBinding((LinearLayout) root);
  }
}
