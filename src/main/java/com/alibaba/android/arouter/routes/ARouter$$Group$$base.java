/*
 * Registers group base's only route, /base/gallery, which opens GalleryActivity with no typed
 * parameters; ARouter$$Root$$sysapp maps base to this class.
 */
package com.alibaba.android.arouter.routes;

import cn.garbevel.sysapp.gallery.GalleryActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group base (ARouter's generated form, written by hand).
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name base differs from the module root name sysapp, because roots map group names,
    // not module names, to group classes.
    atlas.put("/base/gallery", RouteMeta.build(RouteType.ACTIVITY, GalleryActivity.class, "/base/gallery", "base", null, -1, -2147483648));
  }
}
