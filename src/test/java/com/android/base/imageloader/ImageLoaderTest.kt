/*
 * Robolectric tests for the loader from ImageLoaderHolder. A PNG from StandIn.server must appear
 * in a 96x96 ImageView pixel for pixel at its corners, and a URL that fails must show the avatar
 * error placeholder. imageView builds and lays out the target view, and waitFor hands polling to
 * ShellTestSupport.idleUntil until the view holds a bitmap.
 */
package com.android.base.imageloader

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.aichat.defaultDisplayConfig
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Before
    fun setUp() {
        StandIn.pointApp()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = ShellTestSupport.idleUntil(what, condition)

    /** A 96x96 ImageView laid out in a started activity, as the screens' views are. */
    private fun imageView(): ImageView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        // The fixed 96x96 layout is the size the first test expects the shown bitmap to have.
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(96, 96)) })
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Null until a BitmapDrawable is set; any other drawable counts as nothing shown.
     */
    private fun shownBitmap(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap

    @Test
    fun imageLoadedIntoView() {
        val url = StandIn.server.url() + "img/avatar/7.png"
        // The served file is fetched and decoded directly, outside the loader, so its pixels can
        // be compared with what the view shows.
        val served = java.net.URL(url).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val view = imageView()

        ImageLoaderHolder.getImageLoader().displayImage(view, url, defaultDisplayConfig())
        waitFor("the image in the view") { shownBitmap(view) != null }

        val shown = shownBitmap(view)!!
        assertEquals(96, shown.width)
        assertEquals(96, shown.height)
        // the served gradient's pixels, corner to corner (they differ)
        assertNotEquals(served.getPixel(0, 0), served.getPixel(95, 95))
        // The corner pixels are compared at the same coordinates in both bitmaps, so the shown
        // image must line up with the served one at (0,0) and (95,95).
        assertEquals(served.getPixel(0, 0), shown.getPixel(0, 0))
        assertEquals(served.getPixel(95, 95), shown.getPixel(95, 95))
    }

    @Test
    fun failingUrlShowsTheErrorPlaceholder() {
        val view = imageView()
        // the stand-in answers 404 for anything but a PNG
        ImageLoaderHolder.getImageLoader().displayImage(view, StandIn.server.url() + "img/avatar/7.gif", defaultDisplayConfig())
        // Any bitmap ends the wait, so it is the sameAs check below that tells the placeholder
        // apart from a loaded image.
        waitFor("the error placeholder") { shownBitmap(view) != null }

        // sameAs compares dimensions, config and pixels with the placeholder drawable decoded from
        // resources.
        val expected = BitmapFactory.decodeResource(view.resources, R.drawable.common_round_avatar_solid)
        assertTrue(shownBitmap(view)!!.sameAs(expected))
    }
}
