/*
 * Robolectric tests for environment switching in DebugActivity. rows walks the view tree for
 * EnvironmentItemLayout rows, and choose taps an item in the latest AlertDialog's list; both tests
 * pick an environment that way. Afterwards each test reads DataContext.baseApiUrl() and
 * baseWebUrl() to check which categories changed.
 */
package com.app.base.debug

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.app.base.R
import com.app.base.data.DataContext
import com.app.base.data.ENV_TAG_PRO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {

    /**
     * Depth-first in child order; the search does not look inside an EnvironmentItemLayout once it
     * finds one.
     */
    private fun rows(root: View): List<EnvironmentItemLayout> =
        if (root is EnvironmentItemLayout) listOf(root)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { rows(root.getChildAt(it)) }
        else emptyList()

    /** Taps a row of the single-choice list the screen shows. */
    private fun choose(index: Int) {
        // The cast fails if the latest dialog is not an AlertDialog; index serves as both the
        // position and the id of the click.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(null, index, index.toLong())
    }

    @Test
    fun pickAnEnvironmentAndTheBaseUrlFollows() {
        // Both categories are set to production first, so the starting URLs are known whatever
        // earlier tests selected.
        EnvironmentContext.selectEnv("接口环境", ENV_TAG_PRO)
        EnvironmentContext.selectEnv("H5环境", ENV_TAG_PRO)
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = rows(activity.window.decorView).first {
            it.findViewById<TextView>(R.id.baseTvDebugHostName)!!.text == "接口环境"
        }
        assertEquals("https://api.example/", DataContext.baseApiUrl())

        row.findViewById<Button>(R.id.baseBtnDebugSwitch)!!.performClick()
        // Index 1 is expected to be the test environment, as the URLs checked next show.
        choose(1)

        assertEquals("https://test-api.example/", DataContext.baseApiUrl())
        // The row's value text must show the new choice's label followed by its URL.
        assertEquals("测试：https://test-api.example/", row.findViewById<TextView>(R.id.baseTvDebugHostValue)!!.text)
        // the other categories keep their selection
        assertEquals("https://h5.example/", DataContext.baseWebUrl())
    }

    @Test
    fun oneKeySwitchSelectsTheSameEnvironmentEverywhere() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // One list drives every category: choosing index 1 here moves both the API and the H5 base
        // to their test URLs.
        activity.findViewById<Button>(R.id.baseBtnDebugOneKeySwitch)!!.performClick()
        choose(1)

        assertEquals("https://test-api.example/", DataContext.baseApiUrl())
        assertEquals("http://test-h5.example/", DataContext.baseWebUrl())
    }
}
