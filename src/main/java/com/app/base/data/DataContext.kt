package com.app.base.data

import com.app.base.AppContext
import com.app.base.debug.EnvironmentContext

/**
 * The app's base URLs, read from the environment selected per category at the moment they are
 * asked for (see ENVS.kt), and the login-expired signal.
 */
object DataContext {

    @JvmStatic
    fun baseApiUrl(): String = EnvironmentContext.getSelectedEnv("接口环境").value

    @JvmStatic
    fun baseWebUrl(): String = EnvironmentContext.getSelectedEnv("H5环境").value

    /** Hands a login-expired error to the app's error handler. */
    @JvmStatic
    fun publishLoginExpired(throwable: Throwable) {
        AppContext.context.errorHandlerProvider.get().handleError(throwable)
    }
}
