/*
 * Builds each route's Postcard through the ARouter singleton; callers add extras and navigate.
 */
package com.app.base.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class AppRouterImpl : AppRouter {
    override fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
