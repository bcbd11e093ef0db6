/*
 * Builds the AI chat screen. setupStatusBar makes the status and nav bars transparent, sets the
 * title from the view model using fromTy, wires the reset button and places the chat fragment into
 * containerChat. The route extras fromTy and assistantConfigMsg are read there and passed on to
 * tracking, the title lookup and the navigator. The reset button and a touch-down anywhere on
 * screen only post events on buses, so subscribers elsewhere do the real work.
 */
package cn.garbevel.bxtapp.aichat

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.e.ChatEventBus
import cn.garbevel.bxtapp.aichat.presentation.AIChatViewModel
import cn.garbevel.bxtapp.aichat.f.ChatTracker
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.main.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.livedata.base.DefaultLiveBus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.graphics.drawable.Animatable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_ai_chat.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app_main/ai_chat")
@AndroidEntryPoint
class AIChatActivity : Hilt_AIChatActivity() {
    /**
     * Route extra that falls back to 2000 when absent; a value of 1 also enables the config title
     * and the one-time reset tip.
     */
    @Autowired(name = "ai_chat_data_from_ty")
    @JvmField
    var fromTy: Int = 2000

    /**
     * Forwarded unchanged, possibly null, to the chat fragment.
     */
    @Autowired(name = "ai_chat_data_assistant_config_msg")
    @JvmField
    var assistantConfigMsg: ArrayList<String>? = null

    @Inject
    lateinit var mMainNavigator: AppNavigator
    private val viewModel: AIChatViewModel by viewModels()


    override fun getLayoutId(): Any {
        return R.layout.activity_ai_chat
    }


    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        ImmersiveUtils.setStatusBarTransparent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        //初始化顶部导航栏
        NbChat.let {
            it.setNavBarBackground(Color.TRANSPARENT)
            // For fromTy 1 this title is replaced further down by the configured one.
            it.setTitle(viewModel.getTitleOfTy(fromTy))
            it.setLeftVisible(true)
            it.setLeftClickListener(FinishClickListener(this))
        }

        //顶部RightIV初始化
        //右上角的重置业务
        ViewUtils.onClick(btnChatReset) {
            ChatTracker.reportResetChat(fromTy)
            (btnChatReset.drawable as? Animatable)?.start()
            ChatEventBus.channel<Boolean>(
                "receiver_ai_chat_reset_chat"
            ).postValue(true)

            // Stops the icon animation after 2000 ms; the job belongs to lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                delay(2000L)
                (btnChatReset.drawable as? Animatable)?.stop()
            }
        }


        //来源为1时使用配置中的首页标题
        if (fromTy == 1) {
            // Falls back to the default title when the config is missing or home_title is null or
            // empty.
            val sTitle = AppContext.storageManager.stableStorage()
                .get<ConfigData?>("common_config", ChatConfigCache().type)
                ?.let {
                    var title = it.appView?.home_title
                    if (title.isNullOrEmpty()) {
                        title = "百晓通"
                    }
                    title
                } ?: "百晓通"

            NbChat.setTitle(sTitle)
        }

        //重置提示
        containerResetTip?.apply {
            // The flag is stored before the 5-second delay, so the tip appears at most once even
            // if the screen closes while it shows.
            if (fromTy == 1
                && !AppContext.storageManager.stableStorage()
                    .getBoolean("show_reset_tip", false)
            ) {
                lifecycleScope.launch {
                    ViewUtils.visible(this@apply)
                    AppContext.storageManager.stableStorage()
                        .putBoolean("show_reset_tip", true)
                    delay(5000L)
                    ViewUtils.gone(this@apply)

                }
            }
        }

        // Runs last, after the title and buttons are configured.
        mMainNavigator.showChatFragment(R.id.containerChat, fromTy, assistantConfigMsg)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Posted on every touch-down so any open selection popup can close; the event still
            // reaches the views normally.
            DefaultLiveBus.channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
