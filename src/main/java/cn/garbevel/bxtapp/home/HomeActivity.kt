/*
 * Hosts the main screen, where a bottom navigation bar drives a FragmentSwitcher subclass that
 * swaps the creator, home and assistant tab fragments into one container. On creation it picks an
 * OAID from local storage, the network library or an async SDK request and passes it to the view
 * model's account call, then sets up the chat database and queries token, user and tags. Each
 * resume checks whether a logged-in user has no phone number and shows or dismisses a
 * phone-binding dialog. The stateSaved flag, set in onSaveInstanceState and cleared in onCreate,
 * decides whether tab state is restored.
 */
package cn.garbevel.bxtapp.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.getClassName
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.doLogout
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.model.PhoneBindConfig
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantTagFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorTabFragment
import cn.garbevel.bxtapp.home.presentation.home.HomeFragment
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.upgrade.AppUpgradeChecker
import cn.garbevel.bxtapp.upgrade.AppUpgradeInteractor
import cn.garbevel.bxtapp.widget.dialog.BindPhoneNoticeDialog
import cn.garbevel.bxtapp.widget.dialog.TitledDialogBuilder
import cn.garbevel.library.net.NetLibary
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.fragment.tools.FragmentInfo
import com.android.base.app.fragment.tools.FragmentSwitcher
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.app.base.AppContext
import com.app.base.data.SHOW_BIND_NOTICE_TIME
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.utils.OaidSDKUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path so other modules can open it by route string.
 */
@AndroidEntryPoint
@Route(path = "/app_main/home")
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var mMainTabManager: MainTabManager
    /**
     * Read by the restore coroutine in initView, which skips restoring tabs once
     * onSaveInstanceState has set this to true.
     */
    private var stateSaved = false
    /**
     * Holds the most recent phone-binding dialog so later resumes can dismiss it or avoid opening
     * a second one; the reference is kept after dismissal.
     */
    private var noticeDialog: Dialog? = null

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val mainViewModel: MainViewModel by viewModels<MainViewModel>()
    private val bindPhoneViewModel: BindPhoneViewModel by viewModels<BindPhoneViewModel>()

    override fun getLayoutId(): Any = R.layout.activity_home

    /**
     * Every touch-down anywhere in the activity posts true on the channel before normal dispatch,
     * so the popup closes on any tap while the event still reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 按下时通知关闭接收人选择弹窗
            DefaultLiveBus
                .channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Installs the upgrade interactor and sets up a transparent status bar in dark mode.
     */
    override fun initServices(savedInstanceState: Bundle?) {
        super.initServices(savedInstanceState)
        initUpgradeService()
        ImmersiveUtils.setStatusBarTransparent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Values from this bus channel go to MenuIconObserver, tied to this activity's lifecycle.
        AppBus.channel<Int>("receive_show_middle")
            .observe(this, MenuIconObserver(this))
        mMainTabManager = MainTabManager(
            this,
            supportFragmentManager,
            R.id.flMainContainer
        )
        // Restoring runs in a coroutine rather than inline; savedInstanceState is null on a fresh
        // launch.
        lifecycleScope.launch(Dispatchers.Main) {
            // 未保存过状态时才恢复Tab
            if (!stateSaved) {
                mMainTabManager.restoreState(savedInstanceState)
            }
        }
        // 禁用底部Tab的图标着色
        findViewById<BottomNavigationView>(R.id.mainBottomBar)!!.itemIconTintList = null
        // 设置底部事件
        findViewById<BottomNavigationView>(R.id.mainBottomBar)!!.setOnNavigationItemSelectedListener(
            HomeNavItemListener(this@HomeActivity)
        )
        // 重新选中首页Tab
        lifecycleScope.launch {
            // After a 10 ms delay, setting selectedItemId runs after the restore coroutine above
            // and goes through HomeNavItemListener, so the home tab ends up selected even when
            // another tab was restored.
            delay(10)
            findViewById<BottomNavigationView>(R.id.mainBottomBar)!!.selectedItemId =
                R.id.main_tab_home
        }
        // 读取配置缓存
        val configCache = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("common_config", HomeConfigCache().type)
        // The cache is null when nothing is stored, and the checker is only called when the cached
        // config has upgrade info with isUpgrade true.
        configCache?.let { config ->
            // 升级信息读取和开启升级
            config.appUpgrade?.let { upgrade ->
                if (upgrade.isUpgrade) {
                    AppUpgradeChecker.processUpdateInfo(upgrade)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OAID sources in priority order: the stored "key_oaid" value, then the network library's
        // value, then an SDK request.
        val oald = AppContext.storageManager.stableStorage().getRawString("key_oaid")
        // 尝试登录
        if (oald != null && oald.isNotEmpty()) {
            // The stored value is copied into the network library only when the library has none,
            // so an existing library value is not overwritten.
            if (TextUtils.isEmpty(NetLibary.getOaid())) {
                NetLibary.getInstance().setOaid(oald)
            }
            loginWithOaid(oald)
        } else {
            if (!TextUtils.isEmpty(NetLibary.getOaid())) {
                loginWithOaid(NetLibary.getOaid())
            } else {
                lifecycleScope.launch {
                    // The SDK request starts 500 ms later, and its result is stored under
                    // "key_oaid" so the next launch takes the first branch.
                    delay(500)
                    OaidSDKUtil.requestOaid {
                        AppContext.storageManager.stableStorage().putString("key_oaid", it)
                        loginWithOaid(it)
                    }
                }
            }
        }
        stateSaved = false // 重置标志位
        // The manager is created only when no instance exists, but the init call below runs on
        // every onCreate with the current user's id.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!
            .init(this@HomeActivity, AppContext.appDataSource.user().user_id)
        mainViewModel.refreshToken()
        mainViewModel.getUser() // 查询用户信息
        mainViewModel.getTagList() // 查询标签列表
    }


    /**
     * All three OAID branches in onCreate end here and pass the ID to the view model's account
     * call.
     */
    private fun loginWithOaid(recOaid: String) {
        mainViewModel.accountGy(recOaid)
    }

    override fun onDestroy() {
        // 取消监听
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as 0 and a null intent gives null, so only an explicit -100
        // triggers logout followed by navigation to login.
        intent?.getIntExtra("action_key", 0).apply {
            this.mapNullable {
                if (this != null && this == -100) {
                    doLogout()
                    AppNavigator.navigateToLogin(mMainNavigator)
                }
            }

        }
    }

    /**
     * The phone check runs only while "show_account_login" is false and a user is logged in. An
     * empty phone number triggers a server query, and a non-empty one dismisses any dialog still
     * showing.
     */
    override fun onResume() {
        super.onResume()
        val stable = AppContext.storageManager.stableStorage()
        val showAgreedPrivacy = stable.getBoolean("show_account_login", false)
        if (!showAgreedPrivacy) {
            val user = AppContext.appDataSource.user()
            if (AppContext.appDataSource.userLogined()) {
                if (user.phone.isEmpty()) {
                    bindPhoneViewModel.isBindPhoneNum(this@HomeActivity.getClassName()) {
                        // The binding callback is switched onto the main thread before it touches
                        // the dialog.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (it.is_binding) {
                                // 已经绑定
                                if (getNoticeDialog()?.isShowing == true) {
                                    getNoticeDialog()?.dismiss()
                                }
                            } else {
                                showNoticeDialog(PhoneBindConfig(1))
                            }
                        }
                    }
                } else {
                    if (noticeDialog?.isShowing == true) {
                        noticeDialog?.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Sets the flag so a pending restore coroutine does not overwrite the state being saved, then
     * stores the current tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        mMainTabManager.saveState(outState)
    }

    /**
     * bindType 2 records the current time under SHOW_BIND_NOTICE_TIME even if a dialog is already
     * open, and bindType 1 makes the dialog forced. For example, onResume passes
     * PhoneBindConfig(1), so firstShow is false and forcedBind is true, and the dialog cannot be
     * dismissed or cancelled.
     */
    private fun showNoticeDialog(config: PhoneBindConfig) {
        val firstShow = config.bindType == 2
        if (firstShow) {
            AppContext.storageManager.stableStorage()
                .putLong(SHOW_BIND_NOTICE_TIME, System.currentTimeMillis())
        }
        // A new dialog is built only when none exists or the last one is hidden, so repeated
        // resumes do not stack dialogs.
        if (noticeDialog == null || !noticeDialog!!.isShowing) {
            val forcedBind = config.bindType == 1
            val title = config.title
            val message = config.message
            val currentTabId = mMainTabManager.currentPageId
            // Any tab id other than home or creator, including the assistant tab, reports
            // "assistantPage".
            val from = when (currentTabId) {
                R.id.main_tab_home -> {
                    "chatPage"
                }

                R.id.main_tab_creator -> {
                    "creatorPage"
                }

                else -> {
                    "assistantPage"
                }
            }
            val builder = TitledDialogBuilder(this@HomeActivity)
            // The dialog's action opens the account binding flow through the navigator.
            builder.callback = {
                mMainNavigator.openAccountUnbinding()
            }
            // 强制绑定时不显示"稍后"和关闭
            builder.isDismissible = !forcedBind
            builder.lifecycleOwner = this@HomeActivity
            builder.title = title
            builder.message = message
            builder.fromPage = from
            val dialog = BindPhoneNoticeDialog(builder)
            // 强制绑定时不可取消
            dialog.setCanceledOnTouchOutside(!forcedBind)
            dialog.setCancelable(!forcedBind)
            dialog.show()
            noticeDialog = dialog
        }
    }

    /**
     * Exposed so code outside this class can check or dismiss the current binding dialog.
     */
    fun getNoticeDialog() = this@HomeActivity.noticeDialog

    /**
     * Hands out the tab manager typed as its FragmentSwitcher base, so callers can switch tabs
     * without seeing MainTabManager.
     */
    fun getNavigator(): FragmentSwitcher = mMainTabManager

    override fun tintStatusBar(): Boolean = false

    /**
     * Connects the three-page registry to the given container through the FragmentManager and maps
     * tab indexes to menu ids.
     */
    private class MainTabManager constructor(
        context: Context,
        fragmentManager: FragmentManager,
        containerId: Int
    ) :
        FragmentSwitcher(context, fragmentManager, MainTabInfoList(), containerId) {
        /**
         * Ordered creator, home, assistant; this order is what getTabIdAt indexes into.
         */
        private val tabIds = intArrayOf(
            R.id.main_tab_creator,
            R.id.main_tab_home,
            R.id.main_tab_personal_assistant
        )

        /**
         * Out-of-range indexes return -1; for example, 3 or -1 both give -1, and 1 gives the home
         * tab id.
         */
        fun getTabIdAt(index: Int): Int {
            return if (index >= tabIds.size || index < 0) -1 else tabIds[index]
        }

        /**
         * Each page is registered with toStack(false) and tagged with its class name, with pageId
         * matching a bottom-bar menu id.
         */
        private class MainTabInfoList : FragmentSwitcher.PageRegistry() {
            init {
                // 创作tab
                addPage(
                    FragmentInfo.Builder()
                        .clazz(CreatorTabFragment::class.java)
                        .tag(CreatorTabFragment::class.java.name)
                        .toStack(false)
                        .pageId(R.id.main_tab_creator)
                        .build()
                )
                addPage(
                    FragmentInfo.Builder()
                        // 精灵页
                        .clazz(HomeFragment::class.java)
                        .tag(HomeFragment::class.java.name)
                        .toStack(false)
                        .pageId(R.id.main_tab_home)
                        .build()
                )
                // 助手页
                addPage(
                    FragmentInfo.Builder()
                        .clazz(AssistantTagFragment::class.java)
                        .tag(AssistantTagFragment::class.java.name)
                        .toStack(false)
                        .pageId(R.id.main_tab_personal_assistant)
                        .build()
                )
            }

            /**
             * Index 1 is the second page added, HomeFragment, matching the home tab that initView
             * reselects.
             */
            override fun getCurrentIndex(): Int {
                return 1
            }
        }
    }

    /**
     * Sets the interactor that AppUpgradeChecker uses for upgrade handling.
     */
    private fun initUpgradeService() {
        AppUpgradeChecker.setUpgradeInteractor(AppUpgradeInteractor())
    }
}
