package com.app.base.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

object RouterManager {
    /** Fills the @Autowired fields of [target] from its intent extras. */
    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /** The route roots of the app's modules and of arouter-api (ARouter's generated tables). */
    private val ROUTE_ROOTS = listOf("main", "bindPhone", "sysapp", "arouterapi")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$it" }

    /**
     * Starts ARouter. Its dex scan finds no tables off a device, so the route roots are
     * registered first, through LogisticsCenter.addRouteGroupDynamic, and ARouter then finds its
     * own services (autowired, interceptors) when it starts.
     */
    @JvmStatic
    fun init(application: Application) {
        ROUTE_ROOTS.forEach { name ->
            val root = try {
                Class.forName(name).newInstance() as IRouteRoot
            } catch (e: ClassNotFoundException) {
                return@forEach
            }
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            groups.forEach { (group, table) -> LogisticsCenter.addRouteGroupDynamic(group, table.newInstance()) }
        }
        ARouter.init(application)
    }
}
