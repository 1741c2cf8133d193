/*
 * Wraps the layout_empty_assets layout, whose LinearLayout root has no child the binding needs, so
 * bind only checks and casts the root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.wallet.R;

import java.util.Objects;

public final class LayoutEmptyAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyAssetsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_assets, null, false));
  }

  @NonNull
  public static LayoutEmptyAssetsBinding bind(@NonNull View rootView) {
      // Rejects a null root with a NullPointerException whose message is rootView. Any non-null
      // root that is not a LinearLayout then fails at the cast with ClassCastException.
      Objects.requireNonNull(rootView, "rootView");

      return new LayoutEmptyAssetsBinding((LinearLayout) rootView);
  }
}
