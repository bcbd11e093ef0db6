/*
 * Covers log upload. LoggerUploadManager packs the log directory into a zip and sends it to
 * StandIn.server in chunks, and LogUploadUtil.uploadMaterial reports false when nothing is there
 * to send. setUp points the app at StandIn.server and resets it. waitFor polls a condition every
 * 20 ms, idling the main looper each time, and fails after 20 seconds.
 */
package cn.garbevel.lib.logupload

import android.os.Looper
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.common.xlog.XngLogger
import com.app.base.data.DataContext
import cn.garbevel.lib.logupload.util.LogUploadUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @Before
    fun setUp() {
        StandIn.pointApp()
        StandIn.server.reset()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun logFilesZippedAndUploadedInChunks() {
        val logDir = File(XngLogger.DEF_LOGGER_PATH).apply { mkdirs() }
        // more than one chunk of the server (512 KiB), so the upload goes in pieces
        File(logDir, "app.xlog").writeBytes(Random(7).nextBytes(1_200_000))

        LoggerUploadManager.uploadLogFile(DataContext.baseApiUrl().removeSuffix("/"), 42)

        waitFor("the log archive on the server") { StandIn.server.uploadedLogs().isNotEmpty() }
        // Exactly one archive must arrive, even though it came in several chunks.
        assertEquals(1, StandIn.server.uploadedLogs().size)
        assertTrue(StandIn.server.uploadedLogs()[0].endsWith(".zip"))
        // After the upload the zip in PRE_UPLOAD_PATH is deleted; listFiles may return null, which
        // orEmpty covers.
        waitFor("the archive deleted") { File(XngLogger.PRE_UPLOAD_PATH).listFiles().orEmpty().none { it.name.endsWith("_log.zip") } }
    }

    @Test
    fun noFileToUploadGivesFalse() {
        var uploaded: Boolean? = null
        // The !! fails the test if uploadMaterial returns no Flowable; the subscriber keeps the
        // first value it gets.
        LogUploadUtil.uploadMaterial(15, null, true)!!.subscribe { uploaded = it }
        waitFor("the result") { uploaded != null }
        assertEquals(false, uploaded)
    }
}
