/*
 * Hosts account binding, reached through the /app_bind/bind route, and picks the first page from
 * the account_bind_type extra. During onPreCreate it makes the status bar transparent and dark and
 * observes BindPhoneBus, so that the back-to-one-key event closes the activity. Once status bar
 * setup runs, the navigator shows either the one-key bind page or the phone page.
 */
package cn.garbevel.bxtapp.bindPhone

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.app.base.app.NoErrorDialogActivity
import com.app.base.data.app.AppDataSource
import cn.garbevel.bxtapp.bindPhone.events.BindPhoneBus
import cn.garbevel.bxtapp.bindPhone.navigation.BindPhoneNavigator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 账号绑定
 */
@Route(path = "/app_bind/bind")
@AndroidEntryPoint
class BindAccountActivity : Hilt_BindAccountActivity(), NoErrorDialogActivity{

    @Inject
    lateinit var mainNavigator: BindPhoneNavigator

    /**
     * Filled from the intent by the ARouter injector; stays 0 when the extra is missing.
     */
    @JvmField
    @Autowired(name = "account_bind_type")
    var accountBindType: Int = 0
    //0 一键登录 1 手机号登录

    @Inject
    lateinit var appDataSource: AppDataSource

    override fun onPreCreate(state: Bundle?) {
        super.onPreCreate(state)
        ImmersiveUtils.setStatusBarTransparent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        BindPhoneBus.apply {
            channel<Boolean>("receiver_back_to_one_key")  // 返回一键登录
                .observe(this@BindAccountActivity, Observer {
                    finish()
                })
            channel<Boolean>("receiver_loading")  // 展示/隐藏 loading 动画
                .observe(this@BindAccountActivity, Observer {

                })
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.bind_phone_activity_bind
    }

    override fun setupStatusBar(state: Bundle?) {
        super.setupStatusBar(state)
        // Values other than 0 and 1 show no page.
        when (accountBindType){
            0 ->{
                // Loading is shown before the one-key bind page is opened.
                showLoadingWithMessage("", true, true)
                mainNavigator.showOneKeyBind()
            }
            1 -> mainNavigator.showPage(false)
            else -> {}
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

}
