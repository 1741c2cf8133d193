/*
 * Binds the fragment_transaction_list layout, whose root is itself a SmartRefreshLayout wrapping
 * the rv_tx RecyclerView. bind requires only rv_tx by ID and then builds the binding with the root
 * passed twice.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTransactionListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTx;

  public FragmentTransactionListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTx) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTx = rvTx;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_transaction_list, null, false));
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh layout is taken from the root by a cast rather than an ID lookup, so rootView
      // and refreshLayout end up as the same object. A root of any other type throws
      // ClassCastException here, before rv_tx is searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_tx;
      RecyclerView rvTx = ViewBindings.findChildViewById(rootView, id);
      if (rvTx == null) {
        break missingId;
      }

      return new FragmentTransactionListBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvTx);
    }
    // Reached only when rv_tx is absent, since that is the one ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
