/*
 * Adds one entry to the caller's route map, linking the group key "oss" to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$osschat implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is "oss", not the class's "osschat" suffix; put overwrites an earlier entry.
    routes.put("oss", ARouter$$Group$$oss.class);
  }
}
