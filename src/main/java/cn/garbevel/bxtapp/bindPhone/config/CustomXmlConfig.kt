/*
 * Sets up the custom UMVerify page for one-tap phone binding through the helper, activity and
 * context inherited from BaseUIConfig. configAuthPage first clears earlier registrations and then
 * registers a custom XML layout. It then turns on back-key close and landscape full screen. Last,
 * it applies one UMAuthUIConfig holding all text, colors, offsets, drawables, animations and an
 * orientation picked by API level.
 */
package cn.garbevel.bxtapp.bindPhone.config

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import cn.garbevel.bxtapp.bindPhone.R
import com.blankj.utilcode.util.ResourceUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

class CustomXmlConfig(activity: Activity?, authHelper: UMVerifyHelper?) : BaseUIConfig(activity, authHelper) {
    override fun configAuthPage(onSwitch: () -> Unit) {
        // Removing both kinds of registration first means only the layout added below stays
        // registered, even when this method runs again.
        mAuthHelper.removeAuthRegisterXmlConfig()
        mAuthHelper.removeAuthRegisterViewConfig()
        // Only on API 26 does the page take the orientation of the activity behind it. On every
        // other level it stays portrait and follows the sensor between upright and upside-down
        // portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        val dm = DisplayMetrics()
        mActivity.windowManager.defaultDisplay.getMetrics(dm)
        val scale: Float = 1.0f * dm.heightPixels / dm.widthPixels
        if (dm.density >= 3.0 && scale >= 2) {
        }
        // Inflates bind_phone_custom_full_port into the page. Its delegate does nothing in
        // onViewCreated, so that layout gets no listeners from here.
        mAuthHelper.addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.bind_phone_custom_full_port, LayoutViewDelegate())
            .build())
        mAuthHelper.closeAuthPageReturnBack(true)
        mAuthHelper.keepAuthPageLandscapeFullScreen(true)
        // Offsets stack the parts from top to bottom. The logo starts at 103 with height 64 and
        // ends at 167, before the slogan at 182, then the number sits at 233. The button starts at
        // 271 with height 44 and ends at 315, before the switch text at 331. The privacy texts are
        // transparent at size 1, and the checkbox is hidden and unchecked. Status bar color 0 with
        // the fullscreen layout flag lets the page draw under the status bar.
        mAuthHelper.setAuthUIConfig(UMAuthUIConfig.Builder()
            .setAppPrivacyOne("隐私协议", "")
            .setAppPrivacyTwo("用户协议", "")
            .setAppPrivacyColor(mContext.resources.getColor(R.color.transparent),
                mContext.resources.getColor(R.color.transparent))
            .setPrivacyTextSize(1)
            .setNavHidden(false)
            .setNavText("")//授权页导航栏去掉标题文字

            .setLogoHidden(false)
            .setLogoHeight(64)
            .setLogoWidth(64)
            .setLogoImgPath("app_base_icon_logo")
            .setLogoOffsetY(103)

            .setSloganHidden(false)
            .setSloganText("根据国家网络帐号实名制要求请绑定手机号")
            .setSloganTextSize(14)
            .setSloganOffsetY(182)
            .setSloganTextColor(mContext.resources.getColor(R.color.font_f1))

            .setNumberSize(22)
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetY(233)

            .setLogBtnOffsetY(271)
            .setLogBtnText("一键绑定")
            .setLogBtnTextColor(mContext.resources.getColor(R.color.black))
            .setLogBtnTextSize(16)
            .setLogBtnHeight(44)
            .setLogBtnMarginLeftAndRight(47)
            .setLogBtnBackgroundPath("bind_phone_bg_radius_pink")

            .setSwitchAccHidden(false)
            .setSwitchAccText("使用其他手机号")
            .setSwitchAccTextColor(mContext.resources.getColor(R.color.font_f1))
            .setSwitchAccTextSize(14)
            .setSwitchOffsetY(331)

            .setPrivacyState(false)
            .setCheckboxHidden(true)

            .setNavReturnHidden(true)

            .setStatusBarColor(0)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            .setWebNavColor(mContext.resources.getColor(R.color.white))
            .setWebNavTextColor(mContext.resources.getColor(R.color.font_f0))
            .setWebNavReturnImgDrawable(ResourceUtils.getDrawable(R.drawable.app_base_icon_back_black))

            .setLightColor(false)
            .setCheckedImgDrawable(ResourceUtils.getDrawable(R.drawable.ic_protcool_checked))
            .setUncheckedImgDrawable(ResourceUtils.getDrawable(R.drawable.ic_protcool_uncheck))

            .setNavColor(Color.TRANSPARENT)
            .setWebNavTextSize(20)

            .setAuthPageActIn("anim_alpha_in", "anim_alpha_out")
            .setAuthPageActOut("anim_alpha_out", "anim_alpha_in")
            .setScreenOrientation(screenOrientation)
            .create())
    }

    /**
     * Delegate for the custom layout; onViewCreated is left empty.
     */
    class LayoutViewDelegate : UMAbstractPnsViewDelegate() {
        override fun onViewCreated(view: View) {}
    }
}
