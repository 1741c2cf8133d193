/*
 * Lists the eleven routes of ARouter's "wallet" group in the map keyed by path: seven activities,
 * two fragments and two providers. ARouter calls loadInto when a wallet path is first looked up.
 * After that, navigation to an activity path starts that screen, a fragment path returns a new
 * instance and a provider path returns the one shared object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.wallet.di.WalletInjector;
import com.bravarex.chat.wallet.impl.WalletServiceImpl;
import com.bravarex.chat.wallet.ui.DrawerAssetsFragment;
import com.bravarex.chat.wallet.ui.WalletIndexActivity;
import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.bravarex.chat.wallet.ui.WalletWebActivity;
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionsActivity;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

import java.util.Map;

/**
 * Route table for group "wallet".
 */
public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/add_coins", RouteMeta.build(RouteType.ACTIVITY, AddCoinActivity.class, "/wallet/add_coins", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/search_coins", RouteMeta.build(RouteType.ACTIVITY, SearchCoinActivity.class, "/wallet/search_coins", "wallet", null, -1, Integer.MIN_VALUE));
    // This is a fragment route, so navigation returns a new DrawerAssetsFragment that the caller
    // places itself, since ARouter does not add fragments to a screen.
    atlas.put("/wallet/drawer_assets", RouteMeta.build(RouteType.FRAGMENT, DrawerAssetsFragment.class, "/wallet/drawer_assets", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/injector", RouteMeta.build(RouteType.PROVIDER, WalletInjector.class, "/wallet/injector", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/transaction_detail", RouteMeta.build(RouteType.ACTIVITY, TransactionDetailActivity.class, "/wallet/transaction_detail", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/transactions", RouteMeta.build(RouteType.ACTIVITY, TransactionsActivity.class, "/wallet/transactions", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/transfer", RouteMeta.build(RouteType.ACTIVITY, TransferActivity.class, "/wallet/transfer", "wallet", null, -1, Integer.MIN_VALUE));
    // ARouter creates and initialises the provider at /wallet/service on its first lookup and then
    // caches it, so every caller gets the same instance.
    atlas.put("/wallet/service", RouteMeta.build(RouteType.PROVIDER, WalletServiceImpl.class, "/wallet/service", "wallet", null, -1, Integer.MIN_VALUE));
    // The main screen's wallet tab navigates to this path and adds the fragment it gets back to
    // its container. It tags the fragment with this path so a recreated screen finds it again.
    atlas.put("/wallet/wallet_fragment", RouteMeta.build(RouteType.FRAGMENT, WalletIndexFragment.class, "/wallet/wallet_fragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/wallet_index", RouteMeta.build(RouteType.ACTIVITY, WalletIndexActivity.class, "/wallet/wallet_index", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/web", RouteMeta.build(RouteType.ACTIVITY, WalletWebActivity.class, "/wallet/web", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
