/*
 * Shows the current user's avatar, id, nickname, WeChat and phone rows and a logout button.
 * initScale sets up the navigation bar and then calls setUpView, which reads the user from
 * AppContext's data source. onPostInit subscribes to the login observable and to the
 * "receiver_bind_success" channel, so the rows are redrawn when either one fires. Logout goes
 * through a confirmation dialog and then viewModel.logOut. Its callback calls doLogout, pops this
 * fragment and posts true on "receive_logout".
 */
package cn.garbevel.bxtapp.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.defaultDisplayConfig
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.doLogout
import cn.garbevel.bxtapp.data.showConfirmDialog
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.UserInfoItemView
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.widget.AppNavigationBar
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * An empty phoneNum counts as no phone bound, so the row shows the "绑定手机" prompt instead of a
     * number. The row's click handler picks its navigator call from the same flag.
     */
    private fun initPhoneInfo(phoneNum:String) {
        val isBindPhone = phoneNum.isNotEmpty()
        requireView().findViewById<UserInfoItemView>(R.id.phone).bindValue(
            if(!isBindPhone){
                "绑定手机"
            }else{
                phoneNum
            }
        ) {
            if (isBindPhone) {
                mMainNavigator.openAccountBinding()
            } else {
                mMainNavigator.openAccountUnbinding()
            }
        }
        // The arrow is set on the row's inner value TextView, and it is set again every time this
        // runs, so repeated calls give the same result.
        requireView().findViewById<UserInfoItemView>(R.id.phone).findViewById<TextView>(R.id.tvValue).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.qmui_icon_quick_action_more_arrow_right,
            0
        )
    }

    private fun setUpView() {
        val stableStorage = AppContext.accessor.storageManager.stableStorage()
        // This flag defaults to false when it is absent. When it is true, the WeChat and phone
        // rows are hidden further down.
        val showAccount = stableStorage.getBoolean("show_account_login",false)
        val user = AppContext.accessor.appDataSource.user()
        // If user() returns null, none of the user rows are bound. The logout button below is
        // still wired.
        user?.run {
            // The avatar is only loaded when the image URL is non-empty. Otherwise the layout's
            // own image stays.
            if (this.hurl.isNotEmpty()) {
                ImageLoaderHolder.getImageLoader().displayImage(
                    requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),
                    this.hurl,
                    defaultDisplayConfig()
                )
            }
            val isLogin = AppContext.accessor.appDataSource.userLogined()
            requireView().findViewById<UserInfoItemView>(R.id.userId)
                .bindValue(if (isLogin) "${mid}" else "")
            requireView().findViewById<UserInfoItemView>(R.id.userName)
                .bindValue(if (this.nick.isEmpty()) "" else this.nick)
            // A mid of 0 or less shows "点击绑定", and any positive mid shows "已绑定". A click opens
            // login only when the user is not logged in.
            requireView().findViewById<UserInfoItemView>(R.id.wechat)
                .bindValue(if (this.mid <= 0) "点击绑定" else "已绑定") { if (!isLogin) AppNavigator.navigateToLogin(mMainNavigator) }
            initPhoneInfo(this.phone)

            ViewUtils.setVisible(requireView().findViewById<UserInfoItemView>(R.id.wechat), !showAccount)
            ViewUtils.setVisible(requireView().findViewById<UserInfoItemView>(R.id.phone), !showAccount)
        }

        ViewUtils.setOnClick(requireView().findViewById<TextView>(R.id.tvLogout)) {
            showConfirmDialog(requireContext()) {
                message = "确认退出登录吗？"
                widthPercent = 0.9f
                confirmText = "确定"
                // Inside the logOut callback the order is doLogout, then popping this screen, then
                // broadcasting on "receive_logout" for other listeners.
                confirm = {
                    viewModel.logOut {
                        doLogout()
                        requireActivity().supportFragmentManager.popBackStack()
                        AppBus.channel("receive_logout").postValue(true)
                    }
                }
            }
        }
    }
    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.userInfoNavBar).also {
            it.setLeftVisible(true)
            it.setNavBarBackground(0)
            it.setLeftClickListener(UserInfoBackListener(this))
        }
        setUpView()
    }

    override fun getViewContent(): Any {
        return R.layout.fragment_user_info
    }

    override fun onPostInit() {
        // Observing with this fragment as the lifecycle owner ties both subscriptions to its
        // lifecycle. A login change rebuilds every row through setUpView.
        AppBus.observeUserLogin().observe(this) {
            //重新展示用户信息
            setUpView()
        }
        //监听用户绑定手机成功
        DefaultLiveBus.channel<Boolean>("receiver_bind_success").observe(this) {
            // A false value is ignored. A true value re-reads the user and refreshes only the
            // phone row, not the whole screen.
            if(it as Boolean) {
                val user = AppContext.accessor.appDataSource.user()
                initPhoneInfo(user.phone)
            }
        }
    }
}
