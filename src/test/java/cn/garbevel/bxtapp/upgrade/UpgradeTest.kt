/*
 * Runs the upgrade path from prompt to install. StandIn.server publishes a version,
 * LauncherActivity stores the common config, then HomeActivity shows AppUpgradeDialog and its
 * upgrade button starts UpgradeService. Robolectric records started services without running them,
 * so the test builds the service from the captured intent. It then waits until an ACTION_VIEW
 * intent is started.
 */
package cn.garbevel.bxtapp.upgrade

import android.content.Intent
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.ShellTestSupport.app
import cn.garbevel.bxtapp.ShellTestSupport.idle
import cn.garbevel.bxtapp.ShellTestSupport.idleUntil
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.launcher.LauncherActivity
import cn.garbevel.bxtapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** App upgrade: prompt, download, install. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Before
    fun setUp() = ShellTestSupport.start()

    @Test
    fun upgradePromptDownloadInstall() {
        StandIn.server.publishVersion("99.0.0", false)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil("the common config") { launcher.isFinishing }
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AppUpgradeDialog>().last()
        dialog.findViewById<android.view.View>(R.id.tvUpgrade)!!.performClick()
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(UpgradeService::class.java.name, start.component!!.className)
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 1)
        idleUntil("the installer") {
            // Each poll drains the queued starts; any() stops at the first ACTION_VIEW intent.
            generateSequence { ShellTestSupport.nextStarted() }.any { it.action == Intent.ACTION_VIEW }
        }
    }
}
