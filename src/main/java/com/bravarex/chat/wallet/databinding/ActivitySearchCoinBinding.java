/*
 * Holds typed references to the search box, the refresh layout and the coin list of
 * activity_search_coin, under a LinearLayout root. The constructor is private, so inflate is the
 * only way to build one. It inflates the layout without a parent and finds each child by id
 * directly from that root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of the activity_search_coin layout (the coin search screen). */
public final class ActivitySearchCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCoins;

  private ActivitySearchCoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvCoins) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refresh = refresh;
    this.rvCoins = rvCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_search_coin, null, false);
    // The root is cast to LinearLayout, so the layout's top element must be one or this throws
    // ClassCastException.
    return new ActivitySearchCoinBinding((LinearLayout) root, root.findViewById(R.id.et_search),
        root.findViewById(R.id.refresh), root.findViewById(R.id.rv_coins));
  }
}
