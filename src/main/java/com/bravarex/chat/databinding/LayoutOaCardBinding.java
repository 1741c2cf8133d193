/*
 * Wraps an inflated layout_oa_card and exposes its LinearLayout root and the two TextViews for the
 * team name and id. inflate inflates the layout without a parent and passes the view to bind,
 * which only calls the constructor.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for layout_oa_card: the team header of the contacts tab. */
public final class LayoutOaCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEpName;

  @NonNull
  public final TextView tvEpId;

  /**
   * The constructor casts the root to LinearLayout and looks both text views up with findViewById.
   * No missing-view check is made here, so each field holds whatever findViewById returns.
   */
  private LayoutOaCardBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.tvEpName = rootView.findViewById(R.id.tv_ep_name);
    this.tvEpId = rootView.findViewById(R.id.tv_ep_id);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_oa_card, null, false));
  }

  @NonNull
  public static LayoutOaCardBinding bind(@NonNull View rootView) {
    return new LayoutOaCardBinding(rootView);
  }
}
