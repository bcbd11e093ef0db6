/*
 * Binds the user's phone through the verify SDK's one-tap flow and falls back to binding by SMS
 * code. initView subscribes to bind-success events, sets up the helper and auth page, and then
 * requests a token. A token with the success code goes to the activity-scoped BindPhoneViewModel,
 * while a failed request moves to the SMS page. switchedToOtherPhone is the state these paths
 * share: switchToOtherPhone sets it only once, and shouldHandleBindSuccess then stops this page
 * from reacting to later bind results.
 */
package cn.garbevel.bxtapp.bindPhone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import cn.garbevel.bxtapp.bindPhone.config.AuthPageConfig
import cn.garbevel.bxtapp.bindPhone.config.BaseUIConfig
import cn.garbevel.bxtapp.bindPhone.config.`Constant$UI_TYPE`
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel
import cn.garbevel.bxtapp.bindPhone.navigation.BindPhoneNavigator
import com.app.base.app.ThrowableHandler
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.DefaultLiveBus
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 一键绑定手机号：通过运营商认证取得本机号码的token，再由服务端绑定
 */
@AndroidEntryPoint
class OneKeyBindFragment : Hilt_OneKeyBindFragment() {

    @Inject
    lateinit var bindPhoneNavigator: BindPhoneNavigator

    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var errorHandler: ThrowableHandler

    /**
     * Scoped to the activity, so the bind state outlives this fragment's view.
     */
    private val viewModel: BindPhoneViewModel by activityViewModels()

    private var umVerifyHelper: UMVerifyHelper? = null
    private var authPageConfig: AuthPageConfig? = null

    /** Set once the user left for SMS binding, so a later bind result is that page's to handle. */
    private var switchedToOtherPhone = false

    fun appDataSource(): AppDataSource = appDataSource

    /** The auth page is the verify SDK's own; this page only holds an empty view. */
    override fun getViewContent(): Any = View(requireContext())

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The fragment, not its view, owns this observer, so it stays registered after
        // onDestroyView until the fragment itself is destroyed.
        DefaultLiveBus.channel<Boolean>("receiver_bind_success").observe(this, OneKeyBindObserver(1, this))
        val helper = UMVerifyHelper.getInstance(requireContext(), TokenResultListener())
        helper.setAuthSDKInfo(UM_VERIFY_SDK_INFO)
        helper.setUIClickListener(OneKeyBindUiControlListener(this))
        umVerifyHelper = helper
        authPageConfig = BaseUIConfig.init(`Constant$UI_TYPE`.CUSTOM_XML, requireActivity(), helper)
        // The auth page's other-number action leads to the same switch as a failed token request.
        authPageConfig?.configAuthPage { switchToOtherPhone(this) }
        // Waits up to 5000 ms for the token; the result arrives through TokenResultListener.
        helper.getLoginToken(requireContext(), 5000)
    }

    override fun onResume() {
        super.onResume()
        authPageConfig?.onResume()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, so the auth page's resources go with the view.
        authPageConfig?.release()
        super.onDestroyView()
    }

    private inner class TokenResultListener : UMTokenResultListener {
        override fun onTokenSuccess(ret: String) {
            val tokenRet = UMTokenRet.fromJson(ret)
            // A result with any other code is ignored: no bind starts and nothing navigates.
            if (tokenRet.code == CODE_TOKEN_SUCCESS) {
                viewModel.bindPhoneByUMToken(tokenRet.token)
            }
        }

        override fun onTokenFailed(ret: String) {
            // no carrier number here: bind by SMS code instead
            dismissLoading()
            switchToOtherPhone(this@OneKeyBindFragment)
        }
    }

    companion object {
        private const val UM_VERIFY_SDK_INFO = "YOUR_UMVERIFY_SDK_INFO"
        private const val CODE_TOKEN_SUCCESS = "600000"

        fun getUmVerifyHelper(fragment: OneKeyBindFragment): UMVerifyHelper? = fragment.umVerifyHelper

        fun getAuthPageConfig(fragment: OneKeyBindFragment): AuthPageConfig? = fragment.authPageConfig

        fun shouldHandleBindSuccess(fragment: OneKeyBindFragment): Boolean = !fragment.switchedToOtherPhone

        /** The bind succeeded but the saved user still has no phone: bind it by SMS code. */
        fun onPhoneStillEmpty(fragment: OneKeyBindFragment) {
            switchToOtherPhone(fragment)
        }

        fun onPhoneBound(fragment: OneKeyBindFragment) {
            fragment.dismissLoading()
        }

        /** 使用其他手机号：关闭认证页，进入短信验证码绑定 */
        fun switchToOtherPhone(fragment: OneKeyBindFragment) {
            // Three paths call this: a token failure, the auth page's button and
            // onPhoneStillEmpty. Only the first call quits the auth page and shows the SMS page;
            // the rest return here.
            if (fragment.switchedToOtherPhone) return
            fragment.switchedToOtherPhone = true
            fragment.dismissLoading()
            fragment.umVerifyHelper?.quitLoginPage()
            fragment.bindPhoneNavigator.showPage(false)
        }
    }
}
