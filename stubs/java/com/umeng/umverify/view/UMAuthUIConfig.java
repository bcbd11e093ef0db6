// Stand-in for the Umeng one-key verify SDK (com.umeng.umverify): the auth page look, as a set of
// named values the page is drawn from.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    /**
     * Settings are only kept in this map: this stub has no getters and draws no page from them,
     * unlike the SDK's config, whose values lay out the one-key auth page.
     */
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAppPrivacyOne(String v0, String v1) {
            values.put("AppPrivacyOne", new Object[]{v0, v1});
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            values.put("AppPrivacyTwo", new Object[]{v0, v1});
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            values.put("AppPrivacyColor", new Object[]{v0, v1});
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            values.put("PrivacyTextSize", v0);
            return this;
        }

        public Builder setNavHidden(boolean v0) {
            values.put("NavHidden", v0);
            return this;
        }

        public Builder setNavText(String v0) {
            values.put("NavText", v0);
            return this;
        }

        public Builder setNavColor(int v0) {
            values.put("NavColor", v0);
            return this;
        }

        public Builder setNavReturnHidden(boolean v0) {
            values.put("NavReturnHidden", v0);
            return this;
        }

        public Builder setLogoHidden(boolean v0) {
            values.put("LogoHidden", v0);
            return this;
        }

        public Builder setLogoHeight(int v0) {
            values.put("LogoHeight", v0);
            return this;
        }

        public Builder setLogoWidth(int v0) {
            values.put("LogoWidth", v0);
            return this;
        }

        public Builder setLogoImgPath(String v0) {
            values.put("LogoImgPath", v0);
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            values.put("LogoOffsetY", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            values.put("SloganHidden", v0);
            return this;
        }

        public Builder setSloganText(String v0) {
            values.put("SloganText", v0);
            return this;
        }

        public Builder setSloganTextSize(int v0) {
            values.put("SloganTextSize", v0);
            return this;
        }

        public Builder setSloganOffsetY(int v0) {
            values.put("SloganOffsetY", v0);
            return this;
        }

        public Builder setSloganTextColor(int v0) {
            values.put("SloganTextColor", v0);
            return this;
        }

        public Builder setNumberSize(int v0) {
            values.put("NumberSize", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            values.put("NumberColor", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            values.put("NumFieldOffsetY", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            values.put("LogBtnOffsetY", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            values.put("LogBtnText", v0);
            return this;
        }

        public Builder setLogBtnTextColor(int v0) {
            values.put("LogBtnTextColor", v0);
            return this;
        }

        public Builder setLogBtnTextSize(int v0) {
            values.put("LogBtnTextSize", v0);
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            values.put("LogBtnHeight", v0);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            values.put("LogBtnMarginLeftAndRight", v0);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            values.put("LogBtnBackgroundPath", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            values.put("SwitchAccHidden", v0);
            return this;
        }

        public Builder setSwitchAccText(String v0) {
            values.put("SwitchAccText", v0);
            return this;
        }

        public Builder setSwitchAccTextColor(int v0) {
            values.put("SwitchAccTextColor", v0);
            return this;
        }

        public Builder setSwitchAccTextSize(int v0) {
            values.put("SwitchAccTextSize", v0);
            return this;
        }

        public Builder setSwitchOffsetY(int v0) {
            values.put("SwitchOffsetY", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            values.put("PrivacyState", v0);
            return this;
        }

        public Builder setCheckboxHidden(boolean v0) {
            values.put("CheckboxHidden", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            values.put("StatusBarColor", v0);
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            values.put("StatusBarUIFlag", v0);
            return this;
        }

        public Builder setWebNavColor(int v0) {
            values.put("WebNavColor", v0);
            return this;
        }

        public Builder setWebNavTextColor(int v0) {
            values.put("WebNavTextColor", v0);
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable v0) {
            values.put("WebNavReturnImgDrawable", v0);
            return this;
        }

        public Builder setWebNavTextSize(int v0) {
            values.put("WebNavTextSize", v0);
            return this;
        }

        public Builder setLightColor(boolean v0) {
            values.put("LightColor", v0);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            values.put("CheckedImgDrawable", v0);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            values.put("UncheckedImgDrawable", v0);
            return this;
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            values.put("AuthPageActIn", new Object[]{v0, v1});
            return this;
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            values.put("AuthPageActOut", new Object[]{v0, v1});
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            values.put("ScreenOrientation", v0);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }
    }
}
