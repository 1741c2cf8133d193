/*
 * Lists ARouter's "rtc" group in the map keyed by path: a provider at /rtc/injector and the
 * activity at /rtc/call, which navigation starts. ARouter calls loadInto the first time a path in
 * this group is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.rtc.di.RTCInjector;
import com.bravarex.rtc.ui.RTCCallActivity;

import java.util.Map;

/**
 * Route table for group "rtc".
 */
public class ARouter$$Group$$rtc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rtc/injector", RouteMeta.build(RouteType.PROVIDER, RTCInjector.class, "/rtc/injector", "rtc", null, -1, Integer.MIN_VALUE));
    atlas.put("/rtc/call", RouteMeta.build(RouteType.ACTIVITY, RTCCallActivity.class, "/rtc/call", "rtc", null, -1, Integer.MIN_VALUE));
  }
}
