/*
 * Base for UMVerify auth page UI configurations. The static init factory picks a config object for
 * a UI type. The constructor stores the activity, its application context and the shared helper,
 * which subclasses and release then use. Call release when the page is done so the helper drops
 * its listeners and its registered custom views and XML layouts.
 */
package cn.garbevel.bxtapp.bindPhone.config;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseUIConfig implements AuthPageConfig {
    public Activity mActivity;
    public Context mContext;
    public UMVerifyHelper mAuthHelper;
    // Auth page event codes
    public static final String CODE_70000 = "700000";
    public static final String CODE_70001 = "700001";
    public static final String CODE_70002 = "700002";
    public static final String CODE_70003 = "700003";
    public static final String CODE_70004 = "700004";

    //主题配置工厂方法，通过switch case 获取对应的主题配置对象
    public static AuthPageConfig init(Constant$UI_TYPE ui_type, Activity activity, UMVerifyHelper mAuthHelper) {
        // Only CUSTOM_XML produces an object here; every other constant falls through to null, so
        // callers must null-check the result before using it.
        switch (ui_type) {
            case FULL_PORT:
                return null;
            case FULL_LAND:
                return null;
            case DIALOG_PORT:
                return null;
            case DIALOG_LAND:
                return null;
            case DIALOG_BOTTOM:
                return null;
            case CUSTOM_VIEW:
                return null;
            case CUSTOM_XML:
                return new CustomXmlConfig(activity, mAuthHelper);
        }
        return null;
    }

    public BaseUIConfig(Activity mActivity, UMVerifyHelper mAuthHelper) {
        // mActivity must be non-null because getApplicationContext runs before any field is
        // stored.
        mContext = mActivity.getApplicationContext();
        this.mActivity = mActivity;
        this.mAuthHelper = mAuthHelper;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        // Clears both listeners and both custom registrations on the shared helper; mAuthHelper
        // must be non-null when release is called.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
