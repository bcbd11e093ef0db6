/*
 * Startup gate. When the SDK is already enabled, it loads the common config at once. Otherwise it
 * shows AppAgreementDialog, whose AgreementClickListener gets this activity and the dialog.
 * checkAndLoadConfig stores the config under common_config. Then, on the UI thread, it opens
 * either the guide or home and finishes the launcher.
 */
package cn.garbevel.bxtapp.launcher

import android.os.Bundle
import androidx.activity.viewModels
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.dialog.AppAgreementDialog
import com.app.base.AppContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 启动页：未同意用户协议时先弹出协议，之后加载通用配置并存为 common_config，再进入主页
 * （同意协议的首次启动且配置带引导页 start_guide 时，先进入新手引导）
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val viewModel: LauncherViewModel by viewModels()

    override fun getLayoutId(): Any = R.layout.activity_launcher

    override fun initView(savedInstanceState: Bundle?) {
        if (AppContext.context.isSdkEnabled()) {
            checkAndLoadConfig()
        } else {
            // The config is loaded only through the agreement dialog's listener, once it calls
            // checkAndLoadConfig.
            val dialog = AppAgreementDialog()
            dialog.setClickListener(AgreementClickListener(this, dialog))
            dialog.show(supportFragmentManager, "agreement")
        }
    }

    /**
     * firstStart defaults to false, so only a caller that passes true can route to the guide.
     */
    internal fun checkAndLoadConfig(firstStart: Boolean = false) {
        viewModel.loadCommonConfig(getPageName()) { config ->
            AppContext.storageManager.stableStorage().put("common_config", config)
            // the config arrives on the network thread
            runOnUiThread {
                val guidePages = config.startGuide
                // The guide opens only when firstStart is true and startGuide has at least one
                // page; a null or empty list goes home.
                if (firstStart && !guidePages.isNullOrEmpty()) mMainNavigator.openGuide(ArrayList(guidePages))
                else mMainNavigator.openHome()
                // Finishing removes the launcher, so back from the next screen does not return to
                // it.
                finish()
            }
        }
    }

    override fun getPageName(): String = "launcherPage"
}
