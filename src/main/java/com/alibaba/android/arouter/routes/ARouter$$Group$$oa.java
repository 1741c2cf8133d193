/*
 * Adds the three oa routes to the router's table: two PROVIDER entries, which are created once and
 * cached on first lookup, and /oa/web, an activity started with an Intent. None declare extras, so
 * their type maps are null and no URI query value is converted.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.oa.di.OAInjector;
import com.bravarex.oa.impl.OAServiceImpl;
import com.bravarex.oa.ui.OAWebActivity;

import java.util.Map;

public class ARouter$$Group$$oa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oa/injector", RouteMeta.build(RouteType.PROVIDER, OAInjector.class, "/oa/injector", "oa", null, -1, Integer.MIN_VALUE));
    atlas.put("/oa/service", RouteMeta.build(RouteType.PROVIDER, OAServiceImpl.class, "/oa/service", "oa", null, -1, Integer.MIN_VALUE));
    atlas.put("/oa/web", RouteMeta.build(RouteType.ACTIVITY, OAWebActivity.class, "/oa/web", "oa", null, -1, Integer.MIN_VALUE));
  }
}
