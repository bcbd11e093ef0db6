/*
 * Runs the subscription purchase page. After a short delay a list of feature, package and comment
 * rows is filled in, and the user picks a package. The buy button or the retain dialog sends that
 * package to the view model's pay call, whose WeChat payment parameters go to the WeChat SDK. The
 * order is then queried by trade number and asked again each second while it reads NOTPAY; on
 * SUCCESS with a vip record the stored user is updated and the header redrawn. The selected
 * package, the paying flag and the retain dialog are shared state that companion functions expose
 * outside the class.
 */
package cn.garbevel.bxtapp.subscription

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.takeNotEmpty
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.CommentListData
import cn.garbevel.bxtapp.data.model.FeatureListData
import cn.garbevel.bxtapp.data.model.PackageInfo
import cn.garbevel.bxtapp.data.model.PackageListData
import cn.garbevel.bxtapp.data.model.WxPayInfo
import cn.garbevel.bxtapp.data.showRetainDialog
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.subscription.analytics.PayEventTracker
import cn.garbevel.bxtapp.utils.isAccountReady
import cn.garbevel.bxtapp.widget.SubscriptionTopView
import cn.garbevel.bxtapp.widget.dialog.RetainDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.adapter.SimpleListAdapter
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.common.withData
import com.android.base.utils.common.noData
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.app.RapidCallGuard
import com.app.base.data.models.OrderInfo
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.statistical.EventTracker
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app_main/subscribe")
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    @Inject
    lateinit var mMainNavigator: AppNavigator

    @Inject
    lateinit var vipFeatureBinder: FeatureListBinder

    @Inject
    lateinit var vipPackageBinder: VipPackageBinder

    @Inject
    lateinit var commentBinder: VipCommentBinder

    /**
     * Set to true only once WeChat pay has actually been launched; nothing in this class clears
     * it, so a reset has to go through the companion setPaying.
     */
    private var paying = false
    private val viewModel: MainViewModel by viewModels()
    private val adapter: SimpleListAdapter by lazy { SimpleListAdapter(this) }

    /**
     * Selected package, written only through the companion setPackageInfo; while it is null the
     * retain dialog is never offered.
     */
    private var packageInfo: PackageInfo? = null

    override fun getPageName(): String {
        return "memberPayPage"
    }

    /**
     * Empty when the route passes nothing; payment reports send it as it is, while setCollectData
     * leaves the key out when it is empty.
     */
    @Autowired(name = "from_position")
    @JvmField
    var fromPosition: String = ""

    /**
     * When true, the nav bar shows a close icon and back goes to the home screen instead of
     * offering the retain dialog.
     */
    @Autowired(name = "subscribe_first_start")
    @JvmField
    var subscribeFirstStart: Boolean = false

    /**
     * Kept so back handling can tell whether the dialog is already showing and can dismiss it
     * before finishing.
     */
    private var retainDialog: RetainDialog? = null

    override fun getLayoutId(): Any {
        return R.layout.activity_subscription
    }

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        ImmersiveUtils.setStatusBarTransparent(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)
        findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            if (subscribeFirstStart) setLeftIcon(R.drawable.ic_boxing_white_close)
            setNavBarBackground(Color.TRANSPARENT)
            setLeftClickListener {
                handleBackPress()
            }
        }

        // adapter setup
        adapter.register(FeatureListData::class.java, vipFeatureBinder)
        adapter.register(PackageListData::class.java, vipPackageBinder)
        // The package binder reports selections through this listener, which is given the
        // activity.
        vipPackageBinder.setCallback(PackageSelectListener(this))
        adapter.register(CommentListData::class.java, commentBinder)
        findViewById<RecyclerView>(R.id.rvSubscription).apply {
            layoutManager = LinearLayoutManager(this@SubscriptionActivity)
            this.adapter = this@SubscriptionActivity.adapter
        }

        // The header is refreshed once the user load completes, and again on each login event
        // observed below.
        viewModel.getUser { findViewById<SubscriptionTopView>(R.id.subTopView)?.updateUserInfo() }
        // Data loading is posted on the list view to run about 300 ms after setup rather than
        // during it.
        findViewById<RecyclerView>(R.id.rvSubscription)?.postDelayed(SubscriptionDataLoader(this), 300)

        findViewById<TextView>(R.id.tvBuy).onClick {
            // Repeated taps are dropped first, so the charge event is reported once per accepted
            // tap, even when the account check then stops the payment.
            if (RapidCallGuard.isRapidCall()) return@onClick
            PayEventTracker.reportPayCharges(packageInfo?.price.toString(), fromPosition)
            if (isAccountReady(mMainNavigator)) doPay()
        }

        // The channel key matches getPageName(), which is also the pageName passed to
        // viewModel.pay and queryOrder, so their errors posted under it reach this page.
        ResourceLiveBus.observeResource("memberPayPage").observe(this, SubscriptionObserver(0, this))

        // Only adapter position 0 is redrawn on time updates.
        AppBus.channel("receive_time_update").observe(this) {
            adapter.notifyItemChanged(0)
        }
        AppBus.observeUserLogin().observe(this) {
            findViewById<SubscriptionTopView>(R.id.subTopView)?.updateUserInfo()
        }
        DefaultLiveBus.channel<Boolean>("receiver_bind_success").observe(this) { }

        viewModel.actionLog("enter_subscribe_page")
    }

    /**
     * Both this method and startWeChatPay check the network, because startWeChatPay runs later
     * from the pay callback.
     */
    private fun doPay() {
        if (!AppContext.context.checkNetwork(true)) return
        packageInfo.takeNotEmpty {
            viewModel.pay(pageName, ty) { info: WxPayInfo ->
                val payInfo = PayInfo(
                    info.appId, info.partnerId, info.prepayId, info.packageVal,
                    info.noncestr, info.timestamp, info.sign, info.outTradeNo
                )
                // The server's WxPayInfo fields are copied into the SDK's PayInfo in constructor
                // order.
                startWeChatPay(payInfo)
            }
        }
    }

    private fun startWeChatPay(payInfo: PayInfo) {
        if (!AppContext.context.checkNetwork(true)) return

        // paying is set only when WeChat is installed; otherwise only a toast is shown.
        WeChatManager.getInstance().isInstalled().withData {
            paying = true
            WeChatManager.getInstance().pay(payInfo)
        }.noData {
            showToast("请安装微信")
        }

        // The SDK's pay result is observed with this activity as lifecycle owner, so delivery
        // stops when the page is destroyed.
        WeChatManager.getInstance().wxPayResultData.observe(this, ShareResultObserver(this))
    }

    /**
     * Polls the order status: NOTPAY launches this method again after 1 s. For example, three
     * NOTPAY replies followed by SUCCESS give four queries and about three seconds of waiting, and
     * the loading view stays up until a state other than NOTPAY arrives.
     */
    private fun queryOrder(outTradeNo: String) {
        viewModel.queryOrder(pageName, outTradeNo) { result: OrderInfo ->
            when (result.tradeState) {
                "SUCCESS" -> {
                    dismissLoading()
                    // A SUCCESS without a vip record only hides the loading view; the stored user
                    // is changed only when a vip record is returned.
                    if (result.vip != null) {
                        BaseTipsManager.showCenterMessage("购买成功！")
                        val user = AppContext.accessor.appDataSource.user()
                        user.vip = result.vip
                        AppContext.accessor.appDataSource.saveUser(user)
                        findViewById<SubscriptionTopView>(R.id.subTopView)?.updateUserInfo()
                        PayEventTracker.reportPaySuccess(packageInfo?.price.toString(), fromPosition)
                    }
                }
                // order not paid yet: ask again a second later
                "NOTPAY" -> lifecycleScope.launch {
                    delay(1000)
                    queryOrder(outTradeNo)
                }
                else -> {
                    dismissLoading()
                    BaseTipsManager.showCenterMessage("支付异常")
                }
            }
        }
    }

    /**
     * Returns true on every path, so the back event always counts as handled.
     */
    override fun handleBackPress(): Boolean {
        // The first-start path opens home and finishes a second later rather than at once.
        if (subscribeFirstStart) {
            mMainNavigator.openHome()
            lifecycleScope.launch {
                delay(1000)
                finish()
            }
            return true
        }

        val userRes = AppContext.accessor.appDataSource.user()
        val vip = userRes.vip
        // type 26 counts as unlocked regardless of the expiry time
        val alreadyUnlock = vip != null && vip.ty > 0 &&
            (vip.ty == 26 || vip.expired_time > System.currentTimeMillis())

        val info = packageInfo
        // The dialog is offered only to users without access, only once a package is known, and
        // not while it is already showing.
        if (!alreadyUnlock && info != null && retainDialog?.isVisible != true) {
            retainDialog = showRetainDialog().apply {
                setPackageInfo(info)
                // The left button enters this method again; if the dialog still reports visible,
                // that call skips this branch and goes on to dismiss and finish.
                setLeftListener {
                    PayEventTracker.reportPayExit(null, false)
                    handleBackPress()
                }
                setRightListener {
                    // The exit event is reported before the rapid-call guard, so it is sent even
                    // for taps the guard drops.
                    PayEventTracker.reportPayExit(this@SubscriptionActivity.packageInfo?.price.toString(), true)
                    if (RapidCallGuard.isRapidCall()) return@setRightListener
                    if (isAccountReady(mMainNavigator)) doPay()
                }
            }
            EventTracker.report("show", pageName, "button", "continue_pay")
            return true
        }

        // Dismisses any dialog still held before the page finishes.
        retainDialog.takeNotEmpty { dismiss() }
        finish()
        return true
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Page parameters attached to statistics: from_page is always included, from_position only
     * when it is set.
     */
    override fun setCollectData(): MutableMap<String, String> {
        return HashMap<String, String>().also {
            it["from_page"] = curFromPage
            if (fromPosition.isNotEmpty()) it["from_position"] = fromPosition
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the package binder's countdown when the page is destroyed.
        vipPackageBinder.stopCountdown()
    }

    override fun onPause() {
        super.onPause()
        // The header is paused while the page is out of the foreground and resumed again in
        // onResume.
        findViewById<SubscriptionTopView>(R.id.subTopView)?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        findViewById<SubscriptionTopView>(R.id.subTopView)?.setPaused(false)
    }

    /**
     * Gives code outside the class, such as the helpers constructed with this activity, access to
     * its private adapter, selected package, retain dialog, payment steps and back handling.
     */
    companion object {
        fun adapterOf(activity: SubscriptionActivity) = activity.adapter
        fun setPackageInfo(activity: SubscriptionActivity, packageInfo: PackageInfo?) {
            activity.packageInfo = packageInfo
        }
        fun getRetainDialog(activity: SubscriptionActivity) = activity.retainDialog
        fun startPay(activity: SubscriptionActivity) = activity.doPay()
        fun isPaying(activity: SubscriptionActivity) = activity.paying
        fun setPaying(activity: SubscriptionActivity, paying: Boolean) {
            activity.paying = paying
        }
        fun queryOrderStatus(activity: SubscriptionActivity, outTradeNo: String) = activity.queryOrder(outTradeNo)
        fun onBackPressedResult(activity: SubscriptionActivity) = activity.handleBackPress()
    }
}
