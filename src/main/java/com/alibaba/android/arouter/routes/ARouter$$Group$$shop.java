/*
 * Lists the four routes of ARouter's "shop" group in the map keyed by path: two providers and two
 * activities. The main screen looks up /shop/service to open the shop when its shop tab is
 * pressed. It also names /shop/web among its tab routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sylerix.shop.di.ShopInjector;
import com.sylerix.shop.impl.ShopServiceImpl;
import com.sylerix.shop.ui.ShopTransferActivity;
import com.sylerix.shop.ui.ShopWebActivity;

import java.util.Map;

/**
 * Route table for group "shop".
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shop/injector", RouteMeta.build(RouteType.PROVIDER, ShopInjector.class, "/shop/injector", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/service", RouteMeta.build(RouteType.PROVIDER, ShopServiceImpl.class, "/shop/service", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/transfer_shop", RouteMeta.build(RouteType.ACTIVITY, ShopTransferActivity.class, "/shop/transfer_shop", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/web", RouteMeta.build(RouteType.ACTIVITY, ShopWebActivity.class, "/shop/web", "shop", null, -1, Integer.MIN_VALUE));
  }
}
