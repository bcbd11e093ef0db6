/*
 * Registers group app_bind's single route: /app_bind/bind opens BindAccountActivity, with one
 * parameter type entry for account_bind_type.
 */
package com.alibaba.android.arouter.routes;

import cn.garbevel.bxtapp.bindPhone.BindAccountActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group app_bind (ARouter's generated form, written by hand).
 */
public class ARouter$$Group$$app_bind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the RouteMeta path must match, and the group must be app_bind, the name
    // ARouter$$Root$$bindPhone maps to this class.
    atlas.put("/app_bind/bind", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/app_bind/bind", "app_bind", new java.util.HashMap<String, Integer>(){{put("account_bind_type", 3); }}, -1, -2147483648));
  }
}
