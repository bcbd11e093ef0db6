/*
 * Sets up app-wide services when the process starts. Analytics setup waits until the user accepts
 * the agreement, and isSdkEnabled reads that choice back from stable storage.
 */
package cn.garbevel.bxtapp

import android.app.Activity
import android.content.Intent
import cn.garbevel.bxtapp.launcher.LauncherActivity
import cn.garbevel.sysapp.web.MainAppBehaviorImpl
import cn.lanvabex.lib.collect.CollectManager
import cn.lanvabex.lib.collect.config.ApiConfig
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.debug.DebugInitializer
import com.app.base.router.RouterManager
import com.app.base.widget.dialog.LoadingDialogManager
import com.android.base.app.AppStates
import com.talmevo.jsbridge.JsBridgeManager
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ArchAppContext: HiltArchAppContext() {

    override fun onCreate() {
        super.onCreate()
        // The router is initialized right after super, ahead of the bridge and debug setup below.
        RouterManager.init(this)
        AppStates.loadingViewFactory = { LoadingDialogManager(it) }
        JsBridgeManager.getInstance().setDelegate(MainAppBehaviorImpl())
        DebugInitializer.init(this)
    }

    /**
     * 同意协议后初始化统计
     */
    override fun onAgreementAccepted() {
        super.onAgreementAccepted()
        // The API host is set before CollectManager.init, so collection starts with the host
        // already configured.
        ApiConfig.setHost(DataContext.baseApiUrl())
        CollectManager.init(this, false) { }
    }

    /**
     * 用户是否已阅读协议，默认否
     */
    override fun isSdkEnabled(): Boolean {
        // Returns false until is_read_agreement has been stored as true.
        return AppContext.storageManager.stableStorage()
            .getBoolean("is_read_agreement", false)
    }

    /**
     * 重新打开启动页
     */
    override fun showNoImplementation(activity: Activity) {
        val intent = Intent(this, LauncherActivity::class.java)
        // The activity parameter is not used, and starting an activity from the application
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
