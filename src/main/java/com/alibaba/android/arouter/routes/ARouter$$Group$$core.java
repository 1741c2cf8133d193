/*
 * Lists the three routes of ARouter's "core" group in the map keyed by path, and all of them are
 * providers. ARouter runs loadInto when a /core path is first looked up, and each provider found
 * here is built and initialised once, then shared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.core.di.CoreInjector;
import com.bravarex.chat.core.service.CoreServiceImpl;
import com.bravarex.chat.core.processor.ProtocolPrinterImpl;

import java.util.Map;

/**
 * Route table for group "core".
 */
public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the class, the arguments repeat the key and group name, then give no parameter types,
    // priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/core/injector", RouteMeta.build(RouteType.PROVIDER, CoreInjector.class, "/core/injector", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/printer", RouteMeta.build(RouteType.PROVIDER, ProtocolPrinterImpl.class, "/core/printer", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/service", RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl.class, "/core/service", "core", null, -1, Integer.MIN_VALUE));
  }
}
