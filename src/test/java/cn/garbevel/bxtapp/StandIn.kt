package cn.garbevel.bxtapp

import cn.garbevel.library.net.Config
import cn.lanvabex.lib.collect.config.ApiConfig
import com.app.base.data.DataContext
import com.app.base.debug.Environment2
import com.app.base.debug.EnvironmentContext
import standin.StandInServer

/**
 * The backend stand-in (stubs/server) for tests: one server per JVM on a free loopback port, and
 * the app's environment setting pointed at it. Call [pointApp] in @Before (the Application exists
 * by then); [server] gives the test-side hooks (markPaid, lastSmsCode, publishVersion, reset, …).
 */
object StandIn {
    const val ENV_TAG = "Local"

    val server: StandInServer by lazy { StandInServer.start(0) }

    /**
     * Every environment category whose values are http(s) URLs gets a local environment with the
     * server's URL (keeping whether the category's URLs end with "/"), and that one is selected.
     * Other categories (app ids, file names, ws addresses) keep their selection.
     */
    fun pointApp() {
        val url = server.url()
        val local = EnvironmentContext.envs.mapNotNull { (category, envs) ->
            val sample = envs.first().value
            if (!sample.startsWith("http")) null
            else category to if (sample.endsWith("/")) url else url.removeSuffix("/")
        }
        EnvironmentContext.collectEnvs {
            local.filter { (category, value) ->
                EnvironmentContext.envs[category].orEmpty().none { it.tag == ENV_TAG && it.value == value }
            }.forEach { (category, value) -> add(category, Environment2("本机", ENV_TAG, value)) }
        }
        local.forEach { (category, _) -> EnvironmentContext.selectEnv(category, ENV_TAG) }
        // the libraries read the API host at start (switching the environment restarts the app):
        // hand them the one just selected
        Config.setHOST(DataContext.baseApiUrl())
        ApiConfig.setHost(DataContext.baseApiUrl())
    }
}
