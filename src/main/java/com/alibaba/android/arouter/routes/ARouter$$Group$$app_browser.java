/*
 * Registers group app_browser's only route, /app_browser/browser, which opens BrowserActivity,
 * with six extra names and their ARouter parameter type codes.
 */
package com.alibaba.android.arouter.routes;

import cn.garbevel.sysapp.web.BrowserActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group app_browser (ARouter's generated form, written by hand).
 */
public class ARouter$$Group$$app_browser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass built anew on each loadInto call; its keys
    // are the extra names BrowserActivity is routed with.
    atlas.put("/app_browser/browser", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/app_browser/browser", "app_browser", new java.util.HashMap<String, Integer>(){{put("fragment_class_key", 8); put("url_key", 8); put("arguments_key", 10); put("js_call_interceptor_class_key", 8); put("cache_enable", 0); put("show_header", 0); }}, -1, -2147483648));
  }
}
