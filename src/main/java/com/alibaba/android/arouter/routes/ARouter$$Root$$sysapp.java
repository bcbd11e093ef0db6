package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route root of module sysapp (ARouter's generated form, written by hand).
 */
public class ARouter$$Root$$sysapp implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app_browser", ARouter$$Group$$app_browser.class);
    routes.put("base", ARouter$$Group$$base.class);
  }
}
