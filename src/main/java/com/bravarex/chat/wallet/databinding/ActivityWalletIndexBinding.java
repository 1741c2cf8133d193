/*
 * Wraps the wallet index layout, whose root view is itself a FragmentContainerView. Binding
 * therefore involves no child lookups: bind only checks the root for null and casts it.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.wallet.R;

public final class ActivityWalletIndexBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * When called from bind, fragmentContainer is the same object as rootView, and only rootView is
   * kept.
   */
  public ActivityWalletIndexBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_wallet_index, null, false));
  }

  @NonNull
  public static ActivityWalletIndexBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this is the only check made before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityWalletIndexBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
