/*
 * Registers one PROVIDER route under the oss group. The path segment fzm_oss differs from the
 * class name, so lookups must use the exact path /oss/fzm_oss.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.oss.OssServiceImpl;

import java.util.Map;

public class ARouter$$Group$$oss implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oss/fzm_oss", RouteMeta.build(RouteType.PROVIDER, OssServiceImpl.class, "/oss/fzm_oss", "oss", null, -1, Integer.MIN_VALUE));
  }
}
