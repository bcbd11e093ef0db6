/*
 * Builds confirm dialogs with the showConfirmDialog block on a DebugActivity, then checks the
 * texts the views show and which callback a button runs. The activity is made lazily per test
 * instance, and JUnit makes one instance per test, so each test gets its own activity.
 */
package com.app.base.widget.dialog

import android.view.View
import android.widget.TextView
import cn.garbevel.bxtapp.aichat.showConfirmDialog
import com.app.base.R
import com.app.base.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val activity by lazy { Robolectric.buildActivity(DebugActivity::class.java).setup().get() }

    @Test
    fun confirmDialogShowsItsTextsAndRunsTheChosenButton() {
        var left = 0
        var right = 0
        val dialog = activity.showConfirmDialog {
            title = "提示"
            message = "确定删除吗？"
            positiveText = "删除"
            leftCallback = { left++ }
            rightCallback = { right++ }
        }
        assertEquals("提示", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("确定删除吗？", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertEquals("删除", dialog.findViewById<TextView>(R.id.tvConfirm)!!.text.toString())

        // tvConfirm shows positiveText but runs leftCallback; the counters show that lambda ran
        // once and the other never, and the click also dismisses the dialog.
        dialog.findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        assertEquals(1, left)
        assertEquals(0, right)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun disabledNegativeButtonIsHidden() {
        var right = 0
        val dialog = activity.showConfirmDialog {
            message = "只能确定"
            // disableNegative is expected to hide tvCancel, and with no title set tvTitle shows
            // empty text.
            disableNegative()
            rightCallback = { right++ }
        }
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tvCancel)!!.visibility)
        assertEquals("", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
