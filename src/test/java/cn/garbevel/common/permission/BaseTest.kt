/*
 * Checks PermissionRequester.requestFromActivity for RECORD_AUDIO and CAMERA through Robolectric's
 * shadow application. Each test sets the grants before building a plain FragmentActivity and
 * collects callback values in a list. The asserts expect exactly one callback before the call
 * returns, carrying true only when both permissions are granted.
 */
package cn.garbevel.common.permission

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseTest {

    /**
     * Both permissions are requested together, so a single callback answers for the whole array.
     */
    private val perms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    @Test
    fun grantedPermissionsReportTrue() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()

        PermissionRequester.requestFromActivity(activity, perms) { results += it }

        // No looper idling happens, so the answer must arrive during the call.
        assertEquals(listOf(true), results)
    }

    @Test
    fun onePermissionMissingReportsFalse() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Granting one permission and denying the other must turn the combined answer to false.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()

        PermissionRequester.requestFromActivity(activity, perms) { results += it }

        assertEquals(listOf(false), results)
    }
}
