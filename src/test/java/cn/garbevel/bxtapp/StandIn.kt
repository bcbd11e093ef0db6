package cn.garbevel.bxtapp

import cn.garbevel.library.net.Config
import com.app.base.AppContext
import com.app.base.data.models.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import cn.lanvabex.lib.collect.config.ApiConfig
import com.app.base.data.DataContext
import com.app.base.debug.Environment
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
            }.forEach { (category, value) -> add(category, Environment("本机", ENV_TAG, value)) }
        }
        local.forEach { (category, _) -> EnvironmentContext.selectEnv(category, ENV_TAG) }
        // the libraries read the API host at start (switching the environment restarts the app):
        // hand them the one just selected
        Config.setHOST(DataContext.baseApiUrl())
        ApiConfig.setHost(DataContext.baseApiUrl())
    }

    /**
     * The server's app API as the app calls it (a JSON body, the X-Token-Id header): [call] checks
     * ret 1 and gives back the data object (an empty one when there is none).
     */
    class Api {
        private val http = OkHttpClient()
        private var token = ""

        fun call(path: String, body: JsonObject): JsonObject {
            val request = Request.Builder().url(server.url() + path).header("X-Token-Id", token)
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            http.newCall(request).execute().use { response ->
                val envelope = JsonParser.parseString(response.body!!.string()).asJsonObject
                assertEquals(envelope.toString(), 1, envelope["ret"].asInt)
                val data = envelope["data"]
                return if (data == null || !data.isJsonObject) JsonObject() else data.asJsonObject
            }
        }

        /** A new bound-phone account, saved in the app as it holds one after WeChat sign-in and phone binding. */
        fun signIn(name: String): User {
            token = call("account/wx_login", JsonObject().apply { addProperty("code", "$name.${System.nanoTime()}") })["token"].asString
            val phone = "139" + (10000000..99999999).random()
            call("account/binding/send_sms_code", JsonObject().apply {
                addProperty("phone_number", phone); addProperty("country_code", 86)
            })
            call("account/binding/bind_phone_with_sms_code", JsonObject().apply {
                addProperty("phone_number", phone); addProperty("country_code", 86)
                addProperty("verification_code", server.lastSmsCode(phone))
            })
            val user = Gson().fromJson(call("account/get", JsonObject()), User::class.java)
            user.token = token
            AppContext.appDataSource.saveUser(user)
            return user
        }
    }
}
