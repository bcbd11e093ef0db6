/*
 * Tests GalleryActivity in two modes chosen by the launch intent. One is a viewer built from
 * MixMedia items, through GalleryActivity.Builder or a GalleryInfo under key_for_builder. The
 * other is a picker preview built from a GalleryWrapper under gallery_wrapper. Viewer tests check
 * the "current / total" indicator, that a long press opens a dialog only when downloads are
 * allowed, and that a tap finishes the activity. Picker tests check the complete button's state
 * and label, and the result's finish_on_result flag and returned selection.
 */
package cn.garbevel.sysapp.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.garbevel.bxtapp.StandIn
import com.app.base.R
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.GalleryWrapper
import com.bilibili.boxing.model.entity.impl.ImageMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Before
    fun setUp() = StandIn.pointApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A type-1 item whose image URL points at StandIn.server; n becomes both the id and the file
     * name.
     */
    private fun image(n: Int) = MixMedia(Id = "$n", Type = 1, Image = StandIn.server.url() + "img/$n.png")

    @Test
    fun gallerySwipeIndicatorLongPressAndTapExit() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Position 1 is zero-based, so the indicator must read "2 / 3".
        GalleryActivity.Builder().setMediaList(listOf(image(1), image(2), image(3))).setPosition(1)
            .setCanDownload(true).start(from)
        // The Builder only starts an activity, and Robolectric just records the intent, so the
        // gallery is built from the captured intent below.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        idle()
        val indicator = gallery.findViewById<TextView>(R.id.indicator)
        assertEquals("2 / 3", indicator.text.toString())

        val pager = gallery.findViewById<DragViewPager>(R.id.dragPager)
        // Moving to index 2 must update the indicator to "3 / 3" after the main looper idles.
        pager.currentItem = 2
        idle()
        assertEquals("3 / 3", indicator.text.toString())

        // long-press the shown image: the save sheet opens
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<ImageDetailFragment>()
            .first { it.isResumed }
        // The listener methods are called directly rather than through touch events.
        page.onLongClick(page.requireView())
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // a tap on the image leaves the gallery
        page.onClick(page.requireView())
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun noDownloadWhenNotAllowed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra("key_for_builder", cn.garbevel.sysapp.gallery.data.GalleryInfo(position = 0, canDownload = false, mixMedias = listOf(image(1))))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        idle()
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<ImageDetailFragment>().first()
        // The last dialog before the long press; the identity check below shows that no new dialog
        // was shown.
        val before = ShadowDialog.getLatestDialog()
        page.onLongClick(page.requireView())
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertFalse(gallery.isFinishing)
    }

    @Test
    fun pickerPreviewSelectsAndReturnsSelection() {
        val a = ImageMedia("1", "/sdcard/DCIM/a.jpg", Uri.parse("content://media/external/images/media/1"), 10)
        val b = ImageMedia("2", "/sdcard/DCIM/b.jpg", Uri.parse("content://media/external/images/media/2"), 20)
        val wrapper = GalleryWrapper(1, arrayListOf<BaseMedia>(a, b), arrayListOf(), 2, 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra("gallery_wrapper", wrapper)
        val controller = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup()
        val gallery = controller.get()
        idle()
        val complete = gallery.findViewById<Button>(R.id.btnComplete)
        // Complete starts disabled before anything is selected.
        assertFalse(complete.isEnabled)

        // The nav bar's right button selects the shown item, which enables complete and sets its
        // label's count to 1.
        gallery.findViewById<View>(R.id.nav_bar_right_btn).performClick()
        assertTrue(complete.isEnabled)
        assertEquals("完成(1)", complete.text.toString())

        complete.performClick()
        assertTrue(gallery.isFinishing)
        // Complete must finish with RESULT_OK and send the wrapper back with finish_on_result
        // true.
        val result = shadowOf(gallery).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertTrue(result.getBooleanExtra("finish_on_result", false))
        val returned = result.getParcelableExtra<GalleryWrapper>("gallery_wrapper")!!
        // Only b, the item on screen, is selected, and the returned wrapper carries an empty
        // medias list.
        assertEquals(listOf<BaseMedia>(b), returned.selected)
        assertTrue(returned.medias.isEmpty())
    }

    @Test
    fun backReturnsWithoutFinishing() {
        val a = ImageMedia("1", "/sdcard/DCIM/a.jpg", Uri.parse("content://media/external/images/media/1"), 10)
        val wrapper = GalleryWrapper(0, arrayListOf<BaseMedia>(a), arrayListOf<BaseMedia>(a), 1, 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra("gallery_wrapper", wrapper)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // Back sets a result without the finish request; the true default makes the assert fail if
        // the extra is missing.
        gallery.onBackPressed()
        val result = shadowOf(gallery).resultIntent
        assertFalse(result.getBooleanExtra("finish_on_result", true))
        // Back keeps the existing selection of a in the returned wrapper.
        assertEquals(listOf<BaseMedia>(a), result.getParcelableExtra<GalleryWrapper>("gallery_wrapper")!!.selected)
    }
}
