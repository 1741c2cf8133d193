/*
 * Registers the push group's two PROVIDER routes, keyed by path. Each class is built once when
 * first looked up, gets its init call and is cached; neither route declares extras, so both type
 * maps are null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.push.PushServiceImpl;
import com.bravarex.push.di.PushInjector;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/injector", RouteMeta.build(RouteType.PROVIDER, PushInjector.class, "/push/injector", "push", null, -1, Integer.MIN_VALUE));
    atlas.put("/push/service", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service", "push", null, -1, Integer.MIN_VALUE));
  }
}
