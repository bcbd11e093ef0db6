/*
 * Registers the six activity routes of group app_main, each under a path starting with /app_main.
 * ARouter$$Root$$main maps the group name app_main to this class, so ARouter reaches these entries
 * through that name.
 */
package com.alibaba.android.arouter.routes;

import cn.garbevel.bxtapp.aichat.AIChatActivity;
import cn.garbevel.bxtapp.home.HomeActivity;
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.CreateArticleActivity;
import cn.garbevel.bxtapp.launcher.GuideActivity;
import cn.garbevel.bxtapp.login.WechatLoginActivity;
import cn.garbevel.bxtapp.subscription.SubscriptionActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group app_main (ARouter's generated form, written by hand).
 */
public class ARouter$$Group$$app_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are the atlas keys, and a path put twice would replace the earlier entry, so each path
    // must be unique within the group.
    atlas.put("/app_main/ai_chat", RouteMeta.build(RouteType.ACTIVITY, AIChatActivity.class, "/app_main/ai_chat", "app_main", new java.util.HashMap<String, Integer>(){{put("ai_chat_data_from_ty", 3); put("ai_chat_data_assistant_config_msg", 11); }}, -1, -2147483648));
    // The path has three segments, but its group is still app_main, its first segment.
    atlas.put("/app_main/creator/my_article", RouteMeta.build(RouteType.ACTIVITY, CreateArticleActivity.class, "/app_main/creator/my_article", "app_main", new java.util.HashMap<String, Integer>(){{put("creator_config_key", 10); }}, -1, -2147483648));
    // GuideActivity and HomeActivity pass null, so they declare no typed extras.
    atlas.put("/app_main/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app_main/guide", "app_main", null, -1, -2147483648));
    atlas.put("/app_main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app_main/home", "app_main", null, -1, -2147483648));
    // The login and subscribe routes share the key from_position with the same type code, so
    // callers can pass one value to either.
    atlas.put("/app_main/login", RouteMeta.build(RouteType.ACTIVITY, WechatLoginActivity.class, "/app_main/login", "app_main", new java.util.HashMap<String, Integer>(){{put("from_position", 8); }}, -1, -2147483648));
    atlas.put("/app_main/subscribe", RouteMeta.build(RouteType.ACTIVITY, SubscriptionActivity.class, "/app_main/subscribe", "app_main", new java.util.HashMap<String, Integer>(){{put("from_position", 8); put("subscribe_first_start", 0); }}, -1, -2147483648));
  }
}
