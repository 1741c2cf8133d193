/*
 * Registers the biz group's four routes, two activities and two providers, into the map ARouter
 * passes in, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.biz.di.BusinessInjector;
import com.bravarex.chat.biz.router.BizServiceImpl;
import com.bravarex.chat.biz.ui.DeepLinkActivity;
import com.bravarex.chat.biz.ui.WebActivity;

import java.util.Map;

/**
 * Route table for group "biz".
 */
public class ARouter$$Group$$biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map lists the activity's injectable parameters with their type codes: deep_link takes
    // "route" and web_activity takes "url". The priority is -1 and the extra flags are
    // Integer.MIN_VALUE.
    atlas.put("/biz/deep_link", RouteMeta.build(RouteType.ACTIVITY, DeepLinkActivity.class, "/biz/deep_link", "biz", new java.util.HashMap<String, Integer>(){{put("route", 10); }}, -1, Integer.MIN_VALUE));
    // Providers declare no parameters, so their map is null.
    atlas.put("/biz/injector", RouteMeta.build(RouteType.PROVIDER, BusinessInjector.class, "/biz/injector", "biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz/web_activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/biz/web_activity", "biz", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz/service", RouteMeta.build(RouteType.PROVIDER, BizServiceImpl.class, "/biz/service", "biz", null, -1, Integer.MIN_VALUE));
  }
}
