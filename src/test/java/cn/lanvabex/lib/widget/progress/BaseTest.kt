/*
 * Robolectric tests of ToastProgressDialog's single loading toast. showToast puts the text in
 * dialog_toast_message and shows the dialog, and dismissCurrent hides it. A second showToast on
 * the same activity hides the first dialog and shows a new one.
 */
package cn.lanvabex.lib.widget.progress

import android.app.Activity
import android.widget.TextView
import cn.lanvabex.lib.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseTest {

    @Test
    fun loadingToastShowsItsTextUntilDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ToastProgressDialog.showToast(activity, "正在加载")

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("正在加载", dialog.findViewById<TextView>(R.id.dialog_toast_message)!!.text.toString())

        ToastProgressDialog.dismissCurrent()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSecondToastReplacesTheFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ToastProgressDialog.showToast(activity, "一")
        val first = ShadowDialog.getLatestDialog()

        ToastProgressDialog.showToast(activity, "二")

        // The first dialog is hidden rather than reused: the showing dialog is a different, newer
        // one, and dismissCurrent leaves none open when the test ends.
        assertFalse(first.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ToastProgressDialog.dismissCurrent()
    }
}
