/*
 * Registers the live group's two PROVIDER routes in the router's shared table. Neither is opened
 * as a screen: a lookup of either path creates its class once, calls init and then returns the
 * cached instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.live.LiveInjector;
import com.bravarex.chat.live.service.LiveServiceImpl;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/injector", RouteMeta.build(RouteType.PROVIDER, LiveInjector.class, "/live/injector", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/service", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/live/service", "live", null, -1, Integer.MIN_VALUE));
  }
}
