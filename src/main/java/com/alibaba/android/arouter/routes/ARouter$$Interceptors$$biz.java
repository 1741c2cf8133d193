/*
 * Registers LoginInterceptor with ARouter at priority 10, which is the map's key. ARouter runs
 * interceptors in ascending key order before an activity navigation, while providers and fragments
 * skip them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.bravarex.chat.biz.base.LoginInterceptor;

import java.util.Map;

/**
 * The biz module's interceptors, by priority.
 */
public class ARouter$$Interceptors$$biz implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(10, LoginInterceptor.class);
  }
}
