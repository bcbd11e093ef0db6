/*
 * Checks that XngLogger writes lines to files under DEF_LOGGER_PATH whose names start with
 * FILE_TAG plus an underscore, and that the AB config can switch file logging off. Each test
 * builds the logger with debug off and level 0, logs, then calls appencClose before reading.
 * tearDown closes again and deletes the directory, so files from one test cannot show up in the
 * next.
 */
package cn.garbevel.common.xlog

import org.robolectric.RuntimeEnvironment
import android.content.Context
import cn.garbevel.common.xlog.config.ConstantValue
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * listFiles returns null when the directory is missing; orEmpty turns that into no text.
     */
    private fun logText(): String =
        File(XngLogger.DEF_LOGGER_PATH).listFiles { f -> f.name.startsWith(ConstantValue.PATH.FILE_TAG + "_") }
            .orEmpty().joinToString("\n") { it.readText() }

    @After
    fun tearDown() {
        XngLogger.appencClose()
        File(XngLogger.DEF_LOGGER_PATH).deleteRecursively()
    }

    @Test
    fun linesAreWrittenToTheLogFile() {
        XngLogger.create(context).setIsDebug(false).setLogLevel(0).build()

        XngLogger.i("chat", "test first line")
        XngLogger.e("net", "test request failed", IllegalStateException("test cause"))
        // Closing before reading lets the logger finish writing its file before logText reads it.
        XngLogger.appencClose()

        val text = logText()
        assertTrue(text, text.contains("[chat] test first line"))
        assertTrue(text, text.contains("test request failed") && text.contains("test cause"))
    }

    @Test
    fun fileLoggingSwitchedOffByTheAbConfigWritesNothing() {
        XngLogger.create(context).setIsDebug(false).setLogLevel(0).build()
        // With LOG_CLOSE set, the line below must not reach any file, and isLoggerOpen must report
        // false.
        XngLogger.setAbLogEnable(ConstantValue.LOG_CONFIG.LOG_CLOSE, "log", null, true)

        XngLogger.i("chat", "test hidden line")
        XngLogger.appencClose()

        assertFalse(logText().contains("test hidden line"))
        assertFalse(XngLogger.isLoggerOpen(context, true))
        // Restores LOG_OPEN_ONLY so the switch set above does not carry into later tests.
        XngLogger.setAbLogEnable(ConstantValue.LOG_CONFIG.LOG_OPEN_ONLY, "log", null, true)
    }
}
