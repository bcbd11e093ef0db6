package com.app.base.router

import com.alibaba.android.arouter.facade.Postcard

/**
 * Opens pages by route path: `build(path).withInt(..).navigation()`.
 */
interface AppRouter {
    fun build(path: String): Postcard
}
