/*
 * Checks the net library against StandIn.server through two clients: JSONHttpTask subclasses run
 * synchronously or with callbacks, and Retrofit interfaces from RetrofitHelp run through the
 * optionalExtractor and resultChecker helpers. setUp points the app at the server, strips the
 * trailing slash from the base URL and sets the user token tk-1, which commonEnvelope then expects
 * in the body. Synchronous tests read task.response.request back to check headers, body and
 * signing. Callback tests use waitFor, which idles the main looper every 20 ms for up to 10
 * seconds.
 */
package cn.garbevel.library.net

import android.os.Looper
import android.util.Base64
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.library.net.bean.ErrorMessage
import cn.garbevel.library.net.callbacks.NetCallback
import cn.garbevel.library.net.exception.ApiErrorException
import cn.garbevel.library.net.rxjava.optionalExtractor
import cn.garbevel.library.net.rxjava.resultChecker
import cn.garbevel.library.net.type.JSONHttpTask
import cn.garbevel.library.net.utils.Util
import com.app.base.data.DataContext
import com.app.base.data.api.HttpResult
import com.bun.miitmdid.core.MdidSdkHelper
import io.reactivex.Flowable
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetTest {

    /**
     * Response model the tasks parse into; a ret of 1 is what the tests expect on success.
     */
    class Envelope {
        var ret: Int = 0
        var msg: String? = null
    }

    /**
     * Smallest JSONHttpTask subclass; tests that call runPostSync pass a null callback.
     */
    class ConfigTask(url: String, callback: NetCallback<Envelope>?) : JSONHttpTask<Envelope>(url, callback)

    interface NetTestApi {
        @POST("v1/config/all")
        fun config(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Map<String, Any>>>

        @POST("v1/upload/chunk_voucher")
        fun voucher(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Map<String, Any>>>
    }

    private lateinit var base: String

    @Before
    fun setUp() {
        StandIn.pointApp()
        base = DataContext.baseApiUrl().removeSuffix("/")
        NetLibary.setUserToken("tk-1")
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun commonEnvelope() {
        val task = ConfigTask("$base/v1/config/all", null)
        task.addParams("k", "v")
        // runPostSync returns null when the request succeeded, and the task keeps the response for
        // the header checks below.
        assertNull(task.runPostSync())
        val sent = task.response.request
        // headers of every request
        assertEquals("app", sent.header("X-Platform"))
        assertEquals("android", sent.header("plat"))
        assertEquals(Util.getDevicesId(), sent.header("uid"))
        assertEquals(Util.packUserAgent(), sent.header("User-Agent"))
        assertTrue(sent.header("x-common-params")!!.contains("pf=5"))
        assertTrue(sent.header("x-b3-traceid")!!.isNotEmpty())
        // body: the params, the device params under "log" and the token
        val body = JSONObject(task.argument)
        assertEquals("v", body.getString("k"))
        assertEquals("tk-1", body.getString("token"))
        assertEquals("5", body.getJSONObject("log").getString("pf"))
        assertEquals(Util.getDevicesId(), body.getJSONObject("log").getString("uid"))
        // processModelJM is the parsed Envelope.
        assertEquals(1, task.processModelJM.ret)
    }

    @Test
    fun signedHostsGetDigestAndAuthorization() {
        // Only hosts in this list get the signing headers; the finally block clears it so other
        // tests send unsigned requests.
        Config.setSignHost(listOf(URI(base).host))
        try {
            val task = ConfigTask("$base/logs/auth/callback/app/split", null)
            task.addParams("e", listOf(mapOf("ac" to "click")))
            assertNull(task.runPostSync())
            val sent = task.response.request
            // The body is written out again so the hash covers the same bytes that were sent.
            val buffer = Buffer().also { sent.body!!.writeTo(it) }
            val sha = MessageDigest.getInstance("SHA-256").digest(buffer.readByteArray())
            // The Digest header is the body's SHA-256 in Base64 without line breaks, prefixed with
            // the algorithm name.
            assertEquals("SHA-256=" + Base64.encodeToString(sha, Base64.NO_WRAP), sent.header("Digest"))
            assertTrue(sent.header("Authorization")!!.startsWith("hmac username=\"hmac_log_id\""))

            // A second path on the same signed host; this one is expected to get the hmac-sha1
            // scheme with Content-MD5 instead of the Digest form.
            val other = ConfigTask("$base/v1/config/all", null)
            assertNull(other.runPostSync())
            val otherSent = other.response.request
            assertEquals("hmac-sha1", otherSent.header("x-signaturemethod"))
            assertNotNull(otherSent.header("Authorization"))
            assertNotNull(otherSent.header("Content-MD5"))
        } finally {
            Config.setSignHost(null)
        }
    }

    @Test
    fun deviceOaidInTheCommonParams() {
        // the app's start asked the OAID SDK (stand-in) for this device's OAID
        assertEquals(MdidSdkHelper.oaid, NetLibary.getOaid())
        val task = ConfigTask("$base/v1/config/all", null)
        assertNull(task.runPostSync())
        // The same OAID must also appear inside x-common-params on each request.
        assertTrue(task.response.request.header("x-common-params")!!.contains("oa_id=" + MdidSdkHelper.oaid))
    }

    @Test
    fun callbackRequestOnMainThread() {
        var model: Envelope? = null
        var onMain = false
        ConfigTask("$base/v1/config/all", object : NetCallback<Envelope> {
            override fun onSuccess(m: Envelope) {
                // Records which thread the callback ran on; the assert after waitFor requires the
                // main thread.
                onMain = Looper.myLooper() == Looper.getMainLooper()
                model = m
            }

            override fun onFailure(task: HttpTask, errorMsg: ErrorMessage) {
                // A failure here turns into an error thrown from the callback, so an unexpected
                // failure cannot pass silently.
                throw AssertionError(errorMsg.toString())
            }
        }).runPost()
        waitFor("the post's answer") { model != null }
        assertEquals(1, model!!.ret)
        assertTrue(onMain)
    }

    @Test
    fun httpErrorReachesOnFailure() {
        var error: ErrorMessage? = null
        ConfigTask("$base/no/such/endpoint", object : NetCallback<Envelope> {
            override fun onSuccess(m: Envelope) = throw AssertionError("no success expected")
            override fun onFailure(task: HttpTask, errorMsg: ErrorMessage) {
                error = errorMsg
            }
        }).runGet()
        waitFor("the failure") { error != null }
        // An unknown path must reach onFailure with the HTTP status as the code.
        assertEquals(404, error!!.code)
    }

    @Test
    fun retrofitApiDataExtracted() {
        val api = RetrofitHelp.getInstance().createRetrofitFrom(NetTestApi::class.java)
        // A fresh uid from nanoTime on each run; blockingFirst waits for the first value, and the
        // data must say is_new_user is true.
        val data = api.config(mapOf("uid" to "net-test-" + System.nanoTime())).optionalExtractor().blockingFirst()
        assertTrue(data.isPresent)
        assertEquals(true, data.get()["is_new_user"])
    }

    @Test
    fun failedResultBecomesApiErrorException() {
        val api = RetrofitHelp.getInstance().createRetrofitFrom(NetTestApi::class.java)
        // test() subscribes a TestSubscriber; awaitDone waits up to 10 seconds for the stream to
        // end before errors() is read.
        val errors = api.voucher(mapOf("upload_id" to "none")).resultChecker().test()
            .awaitDone(10, TimeUnit.SECONDS).errors()
        // single() requires exactly one error, and the cast requires it to be an
        // ApiErrorException.
        val e = errors.single() as ApiErrorException
        assertEquals(0, e.code)
        assertEquals("unknown upload", e.message)
    }
}
