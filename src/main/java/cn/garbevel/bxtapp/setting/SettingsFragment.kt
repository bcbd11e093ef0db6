/*
 * Runs the settings screen: it shows the current user's avatar, name, membership text and the VIP
 * explanation from stored common config, and wires every settings row to navigation, dialogs or
 * storage. Actions that need an account save a code in pendingAction when the user is not ready,
 * and the login bus event later replays it through afterLogin after a short delay. onResume
 * refreshes the user through mainViewModel before binding when logged in, while a logout event
 * re-runs initListener to refresh the voice label and the logoff row. Page name and collect data
 * feed analytics reporting through CollectDataSource.
 */
package cn.garbevel.bxtapp.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.defaultDisplayConfig
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.aichat.e.ChatEventBus
import cn.garbevel.bxtapp.aichat.presentation.AIChatViewModel
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.showBottomSheetDialog
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.utils.isAccountReady
import cn.garbevel.bxtapp.widget.SettingItemView
import cn.garbevel.bxtapp.widget.dialog.SettingCommonDialog
import cn.lanvabex.lib.collect.CollectManager
import app.log.AppLogger
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(),CollectDataSource{
    /**
     * Hilt injects this navigator, and every screen change on this page goes through it.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator
    /**
     * navigateOrDefer and the customer service row write this code, and afterLogin reads and
     * clears it. Only 1 and 2 lead anywhere in afterLogin; any other nonzero value, such as the
     * default 3, is just reset to 0.
     */
    private var pendingAction: Int = 0 // 0=无, 1=个人信息, 2=客服
    /**
     * viewModels() scopes both view models to this fragment, not to the activity.
     */
    private val aiChatViewModel: AIChatViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Called from the login observer after bindUserInfo, so the screen is refreshed before any
     * deferred navigation starts.
     */
    private fun afterLogin() {
        if (pendingAction == 0) return

        lifecycleScope.launch {
            // pendingAction is read only after the 300 ms wait, so its value at that moment
            // decides; for example 2 opens customer service and then becomes 0.
            delay(300)

            when (pendingAction) {
                1 -> mMainNavigator.showUserInfo()
                2 -> mMainNavigator.showCustomerService()
            }
            // Clearing here stops a later login event from repeating the same navigation.
            pendingAction = 0
        }
    }

    /**
     * The layout id is returned as Any for the base class to inflate.
     */
    override fun getViewContent(): Any  = R.layout.fragment_settings

    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    /**
     * Runs once the view exists, which every requireView() lookup in initListener depends on.
     */
    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)

        val bar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        bar.setLeftVisible(true)
        bar.setNavBarBackground(Color.TRANSPARENT)
        bar.setLeftClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // initListener also sets the voice label and the logoff row's visibility, which is why the
        // logout observer calls it again.
        initListener()
    }

    override fun onPostInit() {

        // Observed with the fragment as owner, so the login observer stays registered until the
        // fragment is destroyed; each login shows the logoff row, rebinds and replays any pending
        // action.
        AppBus.observeUserLogin().observe(this) {
            requireView().findViewById<SettingItemView>(R.id.logoff).visibleOrGone(AppContext.appDataSource.userLogined())
            bindUserInfo()
            afterLogin()
        }

        // After logout, userLogined() is false, so re-running initListener hides the logoff row
        // and re-reads the stored voice role.
        AppBus.observeLogout().observe(this) {
            initListener()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When logged in, the user is fetched first and bound in the callback; otherwise the stored
     * user is bound at once and the login prompts are shown.
     */
    override fun onResume() {
        super.onResume()
        if(AppContext.appDataSource.userLogined()) {
            mainViewModel.getUser {
                bindUserInfo()
            }
        }else{
            bindUserInfo()
        }
    }
    /**
     * Reads the user from appDataSource on every call; a non-empty hurl loads the remote avatar,
     * an empty one shows the launcher icon.
     */
    private fun bindUserInfo(){
        val user = AppContext.appDataSource.user()
        if(user.hurl.isNotEmpty()) {
            ImageLoaderHolder.getImageLoader().displayImage(requireView().findViewById<CircleImageView>(R.id.ivUserAvatar), user.hurl, defaultDisplayConfig())
        }else{
            ImageLoaderHolder.getImageLoader().displayRequest(requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),
                ImageSource.ofResource(R.drawable.ic_launcher)
            )
        }
        // Name and description show user fields only when logged in; a null vip leaves the
        // description text null.
        requireView().findViewById<TextView>(R.id.tvUserName).text =
            if(AppContext.appDataSource.userLogined()) user.nick else "点击登录"

        requireView().findViewById<TextView>(R.id.tvUserDesc).text =
            if(AppContext.appDataSource.userLogined()) user.vip?.desc else "登录后显示会员身份"
        // The common_config entry is read from stable storage with a Gson TypeToken; when it is
        // null the VIP title and description keep whatever text they already had.
        val configData = AppContext.storageManager.stableStorage().
        get<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        configData?.let {
            requireView().findViewById<TextView>(R.id.tvVipTitle).text =
                it.vipExplain.title
            requireView().findViewById<TextView>(R.id.tvVipDesc).text =
                it.vipExplain.desc
        }
    }
    private fun bindVoiceRole(){
        // Falls back to "xiaoyu" when nothing is stored; only an exact "xiaoyu" gets the first
        // label, and any other value gets the second.
        val voiceRole = AppContext.storageManager.stableStorage().getString("voice_role", "xiaoyu")
        val tvVoiceType = requireView().findViewById<SettingItemView>(R.id.changeVoice).
            findViewById<TextView>(R.id.tvVoiceType)
        tvVoiceType.text = if(TextUtils.equals("xiaoyu", voiceRole)) "男声" else "女声"
        tvVoiceType.visible()
    }
    private fun initListener() {
        bindVoiceRole()
        // 头像 & 用户名
        requireView().findViewById<TextView>(R.id.tvUserName).onClick {
            navigateOrDefer()
        }
        // This row passes 1 so a deferred login opens user info; the avatar, name and description
        // pass the default 3, which afterLogin only clears.
        requireView().findViewById<SettingItemView>(R.id.userInfo).click {
          navigateOrDefer(1)
        }
        requireView().findViewById<CircleImageView>(R.id.ivUserAvatar).click {
           navigateOrDefer()
        }
        requireView().findViewById<TextView>(R.id.tvUserDesc).click {
            navigateOrDefer()
        }

        requireView().findViewById<ConstraintLayout>(R.id.clVipTop).onClick {
            AppNavigator.navigateToSubscribe(
                mMainNavigator,
                false,
                "pageMe"
            )
        }

        //选择音色
        requireView().findViewById<SettingItemView>(R.id.changeVoice).click {
            // Picking item 1 stores "xiaoyu" and any other item stores "xiaoyan", then the label
            // is rebound from storage. The switch_sound report below fires when the sheet opens,
            // apart from the per-choice report.
            showBottomSheetDialog(requireContext(), false) {
                item1Text = "男声"
                item2Text = "女声"
                itemListener = {
                    val voiceRole = if(it == 1) "xiaoyu" else "xiaoyan"
                    CollectManager.reportSimple("click",
                        if(it == 1) {
                            hashMapOf("page" to "settingsPage",
                                "type" to "button",
                                "name" to "gentle")
                        }
                        else {
                            hashMapOf("page" to "settingsPage",
                                "type" to "button",
                                "name" to  "lady")
                        }
                    )
                    AppContext.storageManager.stableStorage().putString("voice_role", voiceRole)
                    bindVoiceRole()
                }
            }

            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "switch_sound")
            )
        }

        // 清理记录
        requireView().findViewById<SettingItemView>(R.id.cleanRecord).click {
            val fragmentManager = requireActivity().supportFragmentManager
            // Arguments are the cancel and confirm labels, then a description and title from
            // string resources, with centered text.
            SettingCommonDialog("取消",
                "确认",
                getString(R.string.clean_cache_desc),
                getString(R.string.clean_cache_title),
                Gravity.CENTER
            ).apply {
                // The try block surrounds only the launch call; show itself runs later inside the
                // coroutine on the main dispatcher.
                try {
                    lifecycleScope.launch(Dispatchers.Main) {
                        show(
                            fragmentManager,
                            "CleanDialog"
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.error("error: $e")
                }
            }.setRightClickListener {
                // When checkNetwork(true) returns false, nothing is deleted and the dialog click
                // ends here.
                if (!AppContext.context.checkNetwork(true)) {
                    return@setRightClickListener
                }
                // delMsg gets an empty list and true. Only on success is the local message table
                // cleared, skipped when getInstance() returns null, and true posted on the
                // clear-all channel for chat screens to observe.
                aiChatViewModel.delMsg(listOf(), true) {
                    BaseTipsManager.showCenterMessage(
                        if (it.succeed) "聊天记录清除成功" else "聊天记录清除失败"
                    )
                    if (it.succeed) {
                        AIChatDbManager.getInstance()?.clearMessages()

                        ChatEventBus.channel<Boolean>("receiver_ai_chat_clear_all_msg").postValue(true)
                    }
                }

            }

            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "clear_records")
            )
        }

        // 联系客服 - 需要登录
        requireView().findViewById<SettingItemView>(R.id.customerService).click {
            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "customer")
            )
            // A logged-out user is sent to login with pendingAction 2, so the login event later
            // opens customer service.
            if (!AppContext.appDataSource.userLogined()) {
                pendingAction = 2
                AppNavigator.navigateToLogin(mMainNavigator)
            } else {
                mMainNavigator.showCustomerService()
            }
        }
        // The logoff row is shown only while a user is logged in.
        requireView().findViewById<SettingItemView>(R.id.logoff).visibleOrGone(AppContext.appDataSource.userLogined())
        // 注销
        requireView().findViewById<SettingItemView>(R.id.logoff).click {
            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "user_logout")
            )
            if(!AppContext.appDataSource.userLogined()) {
                BaseTipsManager.showCenterMessage("您还未登录，无需注销")
                return@click
            }
            val fragmentManager = requireActivity().supportFragmentManager
            // This dialog has an empty title and description with left-aligned text; its left
            // button, the continue-deletion label, calls doLogOff.
            SettingCommonDialog("继续注销",
                "继续使用",
                "",
                "",
                Gravity.LEFT
            ).apply {
                try {
                    lifecycleScope.launch(Dispatchers.Main) {
                        show(
                            fragmentManager,
                            "LogOutDialog"
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.error("error: $e")
                }
            }.setLeftClickListener {
                doLogOff()
            }
        }

        // 用户服务协议
        requireView().findViewById<SettingItemView>(R.id.userAgreement).click {
            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "user_agreement")
            )
            // The router opens the in-app browser route with the page address passed under
            // url_key.
            AppContext.appRouter.build("/app_browser/browser")
                .withString(
                    "url_key",
                    "https://www.company.example/terms/user_agreement"
                ).navigation()
        }

        // 隐私政策
        requireView().findViewById<SettingItemView>(R.id.privacyPolicy).click {
            CollectManager.reportSimple("click",
                hashMapOf("page" to "settingsPage",
                    "type" to "button",
                    "name" to "privacy_policy")
            )
            AppContext.appRouter.build("/app_browser/browser")
                .withString(
                    "url_key",
                    "https://www.company.example/terms/privacy_policy"
                ).navigation()
        }

        // 关于我们
        requireView().findViewById<SettingItemView>(R.id.aboutUs).click {
            mMainNavigator.showAboutUs()
        }
    }
    /**
     * Stops before any request when checkNetwork(true) fails; the logOff callback receives a
     * Boolean success flag.
     */
    private fun doLogOff() {
        if(!AppContext.context.checkNetwork(true)){
            return
        }

        // The account is reset and the app exits whether or not the request succeeded
        mainViewModel.logOff {
            BaseTipsManager.showCenterMessage(if (it) "注销成功" else "注销失败")
            AIChatDbManager.getInstance()?.clearMessages()
            // Saving a blank User before the process exits leaves no account stored for the next
            // launch.
            val user = User()
            AppContext.appDataSource.saveUser(user)
            System.exit(0)
        }
    }

    /**
     * Page name used to tag analytics events for this screen.
     */
    override val pageName: String get() {
    return "settingsPage"
    }

    /**
     * from_page is always set; from_position is added only for chat. Example: fromPage "chatPage"
     * gives from_page=chatPage and from_position=setting.
     */
    override fun setCollectData(): Map<String, String> {
        val map = mutableMapOf("from_page" to fromPage)
        if(fromPage == "chatPage"){
            map["from_position"] = "setting"
        }
        return map
    }

    /**
     * When isAccountReady returns false, the action is stored and nothing else happens; when it
     * returns true, user info opens whatever action was passed.
     */
    private fun navigateOrDefer(action :Int = 3) {
        if (!isAccountReady(mMainNavigator)) {
            pendingAction = action
            return
        }
        mMainNavigator.showUserInfo()
    }



}
