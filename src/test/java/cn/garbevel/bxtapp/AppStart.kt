package cn.garbevel.bxtapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command's host (README, "Start"); not a test, and the suite does not run it. It starts the
 * backend stand-in, points the app at it, builds the Application and the launcher from the manifest under
 * Robolectric and lets the app's own code navigate. Where a screen shows a dialog it taps the dialog's
 * positive button, and where it shows pages with a next button (the guide) it taps that, as a person
 * would. It prints the visible texts of each screen it reaches and saves a
 * PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        StandIn.pointApp()
        println("backend stand-in: ${StandIn.server.url()}")
        // a first start (agreement, guide, home and its tabs), then a later start of the same install
        launch(first = true)
        launch(first = false)
    }

    private fun launch(first: Boolean) {
        println("-- ${if (first) "first" else "later"} start")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 8) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = settle()
            show(type.simpleName, activity.window.decorView)
            val dialog = ShadowDialog.getLatestDialog()
            if (intent == null && dialog != null && dialog.isShowing) {
                val decor = dialog.window!!.decorView
                show(type.simpleName + " dialog", decor)
                button(decor, "ok|agree|confirm|positive")?.performClick()
                intent = settle()
            }
            var page = 1
            while (intent == null) {
                button(activity.window.decorView, "next")?.performClick() ?: break
                intent = settle()
                if (intent == null) show("${type.simpleName} page ${++page}", activity.window.decorView)
            }
            if (intent == null && first) tabs(type.simpleName, activity.window.decorView)
        }
    }

    /** Runs the main looper, frames included, while the app works (replies arrive on it); returns the next screen. */
    private fun settle(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun tabs(name: String, root: View) {
        val bar = find(root) { it is BottomNavigationView } as BottomNavigationView? ?: return
        for (i in 0 until bar.menu.size()) {
            bar.selectedItemId = bar.menu.getItem(i).itemId
            settle()
            show("$name tab ${bar.menu.getItem(i).title}", root)
        }
    }

    /** The clickable view whose id's name ends with one of [ends] (alternatives, any case). */
    private fun button(root: View, ends: String): View? = find(root) {
        val name = if (it.id > 0) runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() else null
        it.isClickable && name != null && Regex("(?i)($ends)$").containsMatchIn(name)
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (view.isShown && test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    private fun show(name: String, root: View) {
        val lines = mutableListOf<String>().also { texts(root, it) }
        val file = File(dir, "%02d-%s.png".format(++count, name.replace(Regex("\\W+"), "_")))
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $name (${file.path})")
        lines.forEach { println("   $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
