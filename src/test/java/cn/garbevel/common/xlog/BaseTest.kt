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

        XngLogger.i("chat", "l6 first line")
        XngLogger.e("net", "l6 request failed", IllegalStateException("l6 cause"))
        XngLogger.appencClose()

        val text = logText()
        assertTrue(text, text.contains("[chat] l6 first line"))
        assertTrue(text, text.contains("l6 request failed") && text.contains("l6 cause"))
    }

    @Test
    fun fileLoggingSwitchedOffByTheAbConfigWritesNothing() {
        XngLogger.create(context).setIsDebug(false).setLogLevel(0).build()
        XngLogger.setAbLogEnable(ConstantValue.LOG_CONFIG.LOG_CLOSE, "log", null, true)

        XngLogger.i("chat", "l6 hidden line")
        XngLogger.appencClose()

        assertFalse(logText().contains("l6 hidden line"))
        assertFalse(XngLogger.isLoggerOpen(context, true))
        XngLogger.setAbLogEnable(ConstantValue.LOG_CONFIG.LOG_OPEN_ONLY, "log", null, true)
    }
}
