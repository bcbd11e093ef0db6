/*
 * Login screen that offers either WeChat authorization or a numeric account login; a stored flag
 * read in setupStatusBar picks which one. Both buttons go through validateInput and then doLogin.
 * The account path calls the view model directly. The WeChat path sends an auth request, and its
 * result arrives later through the WeChatManager authResult LiveData observed here. A successful
 * login of either kind runs doSaveUser and then initAIChatDb, which reads the user that doSaveUser
 * stored.
 */
package cn.garbevel.bxtapp.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.LoginResponseData
import cn.garbevel.bxtapp.login.bus.LoginEvents
import cn.garbevel.bxtapp.main.R
import cn.lanvabex.lib.collect.CollectManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.onSafeClick
import com.android.base.utils.android.views.visibleOrGone
import com.android.base.utils.common.noData
import com.android.base.utils.common.withData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.widget.dialog.BaseTipsManager
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_wechat_login.*
import javax.inject.Inject

@Route(path = "/app_main/login")
@AndroidEntryPoint
class WechatLoginActivity : Hilt_WechatLoginActivity() {

    /**
     * Sent as the entries value in both WeChat analytics events; stays empty when no from_position
     * extra is injected by the router.
     */
    @JvmField
    @Autowired(name = "from_position")
    var fromPosition = ""

    //展示账号登陆模式
    private var accountLoginMode = false
    private val viewModel: MainViewModel by viewModels()

    /**
     * Used only to open the account unbinding screen after a WeChat login whose user has an empty
     * phone.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // Makes the status and navigation bars transparent at the pre-create step.
        ImmersiveUtils.setStatusBarTransparent(this)
        ImmersiveUtils.setNavigationTransparent(this)
    }

    override fun getLayoutId(): Any? {
        return R.layout.activity_wechat_login
    }

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        // The flag defaults to false, so only the WeChat panel shows; true shows only the account
        // input panel.
        accountLoginMode = AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)

        clLoginInput.visibleOrGone(accountLoginMode)
        clWechatLogin.visibleOrGone(!accountLoginMode)

        clWechatLogin.onSafeClick {
            if (!validateInput()) {
                return@onSafeClick
            }
            runOnUiThread { doLogin() }
        }

        tvAccountLogin.onSafeClick {
            if (!validateInput()) {
                return@onSafeClick
            }
            doLogin()
        }

        // QMUI click extension
        llAccountCb.onClick {
            // Lets the whole row toggle the agreement box; validateInput blocks both login buttons
            // until it is checked.
            accountCb.isChecked = !accountCb.isChecked
        }

        accountWxTvDes1.onSafeClick {
            // Opens the user agreement page through the in-app browser route.
            AppContext.appRouter.build("/app_browser/browser")
                .withString("url_key", "https://www.vendor.example/app/user_protocol").navigation()
        }

        accountWxTvDes2.onClick {
            // Opens the privacy policy page the same way.
            AppContext.appRouter.build("/app_browser/browser")
                .withString("url_key", "https://www.vendor.example/app/private_rule_android").navigation()
        }
        appNavBar.setLeftVisible(true)
        appNavBar.setNavBarBackground(Color.TRANSPARENT)
        appNavBar.setLeftClickListener(CloseClickListener(this))
        // Receives the outcome of the auth request sent in doLogin; only a successful result that
        // carries a value starts the server login, and other results do nothing here.
        WeChatManager.getInstance().authResult().observe(this, Observer {
            it?.let {
                if (it.isSuccess && it.hasValue()) {
                    showLoadingWithMessage("登录中...", false, true)
                    // The page name passed here is the same key observed on ResourceLiveBus below.
                    // On success the callback hides the loading dialog, reports wx_login_succeed,
                    // saves the user and then opens the chat database for that user.
                    viewModel.wechatLogin(getPageName(), it.value) { data ->
                        dismissLoading()
                        CollectManager.reportSimple(
                            "click", hashMapOf(
                                "page" to getPageName(),
                                "type" to "button",
                                "name" to "wx_login_succeed",
                                "entries" to fromPosition
                            )
                        )
                        doSaveUser(data)
                        initAIChatDb(this)
                    }
                }
            }
        })

        // Closes this screen when true is posted on the bind-success channel.
        DefaultLiveBus.channel<Boolean>("receiver_bind_success").observe(this, FinishObserver(this))

        // Any resource posted under this page name dismisses the loading dialog and goes to
        // Util.showError.
        ResourceLiveBus.observeResource(getPageName()).observe(this, ResourceObserver(this))
    }

    /**
     * Example: in account mode with account "123", an empty password and the box checked, the
     * password check returns false. In WeChat mode the text fields are skipped and only the
     * agreement box counts.
     */
    private fun validateInput(): Boolean {
        if (accountLoginMode) {
            if (etAccount.text.toString().isEmpty()) {
                BaseTipsManager.showCenterMessage("账号密码不可为空")
                return false
            }
            if (etPwd.text.toString().isEmpty()) {
                BaseTipsManager.showCenterMessage("账号密码不可为空")
                return false
            }
        }

        if (!accountCb.isChecked) {
            BaseTipsManager.showCenterMessage("请阅读并同意用户协议和隐私政策")
            return false
        }

        return true
    }

    private fun doLogin() {
        // Stops before any request when there is no network; toast = true has checkNetwork show
        // the message itself.
        if (!AppContext.context.checkNetwork(toast = true)) return
        if (accountLoginMode) {
            // The account must parse as an Int. "12345" gives 12345, while "abc" or "3000000000"
            // (above Int.MAX_VALUE) gives null and shows the input error instead. Only this number
            // is passed to accountLogin.
            etAccount.text.toString().toIntOrNull()?.let {
                viewModel.accountLogin(getPageName(), it) { data ->
                    doSaveUser(data)
                    initAIChatDb(this)
                    finish()
                }
            } ?: BaseTipsManager.showCenterMessage("账号输入有误")
        } else {
            // Sends the auth request only when WeChat is installed; its result comes back through
            // the authResult observer in setupStatusBar.
            WeChatManager.getInstance().isInstalled()
                .withData {
                    CollectManager.reportSimple(
                        "click", hashMapOf(
                            "page" to getPageName(),
                            "type" to "button",
                            "name" to "wx_login",
                            "entries" to fromPosition
                        )
                    )
                    WeChatManager.getInstance().sendAuthRequest("sys_wechat_auth_token")
                }.noData {
                    showToast("请安装微信")
                }
        }
    }

    /**
     * Posts the login event first. It then overwrites the response user's sk with the stored
     * user's sk and sets the new token before saving and broadcasting it. After the tag list
     * loads, a WeChat login with an empty phone opens account unbinding. A null user or null phone
     * does not compare equal to true, so the screen just finishes.
     */
    private fun doSaveUser(data: LoginResponseData) {
        LoginEvents.channel<Boolean>("receiver_login_suc").postValue(true)
        data.user?.let {
            val oldUser = AppContext.appDataSource.user()
            it.sk = oldUser.sk //sk相同
            it.token = data.token //更新token
            AppContext.appDataSource.saveUser(it)
            AppBus.channel("receive_user_login").postValue(it)
        }
        viewModel.getTagList {
            if (data.user?.phone?.isEmpty() == true && !accountLoginMode) {
                mMainNavigator.openAccountUnbinding()
            } else {
                finish()
            }
        }
    }

    /**
     * Creates the shared manager only when none exists yet. It then initializes the manager with
     * the stored user's user_id; both login paths call this after doSaveUser, so that id belongs
     * to the newly saved user.
     */
    private fun initAIChatDb(context: Context) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.init(
            context, AppContext.appDataSource.user().user_id
        )
    }

    override fun setCollectData(): Map<String, String>? {
        // Adds the page the user came from to this page's collected data.
        return hashMapOf(
            "from_page" to curFromPage
        )
    }

    override fun getPageName(): String {
        // Fixed name used in analytics events, view-model calls and as the resource channel key.
        return "wxLoginPage"
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }
}
