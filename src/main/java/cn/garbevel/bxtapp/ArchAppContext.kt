package cn.garbevel.bxtapp

import android.app.Activity
import android.content.Intent
import cn.garbevel.bxtapp.launcher.LauncherActivity
import com.app.base.AppContext
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ArchAppContext: HiltArchAppContext() {

    /**
     * 用户是否已阅读协议，默认否
     */
    override fun isSdkEnabled(): Boolean {
        return AppContext.getInstance().storageManager.get().stableStorage()
            .getBoolean("is_read_agreement", false)
    }

    /**
     * 重新打开启动页
     */
    override fun showNoImplementation(activity: Activity) {
        val intent = Intent(this, LauncherActivity::class.java)
        // Started from the application context rather than an Activity, so Android requires
        // NEW_TASK; without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
