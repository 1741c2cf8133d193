package com.bravarex.chat.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the transfer_drawer layout (the transfer screen's coin list), whose root is the
 * list itself: rootView and rvAssets are the same view.
 */
public final class TransferDrawerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvAssets;

  private TransferDrawerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvAssets) {
    this.rootView = rootView;
    this.rvAssets = rvAssets;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDrawerBinding bind(@NonNull View rootView) {
    return new TransferDrawerBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
