/*
 * Response model for the app config request: a ConfigBean of feature flags and sign hosts, plus
 * msg and detail strings, with success read through the inherited ret.
 */
package cn.lanvabex.lib.collect.model;

import java.io.Serializable;
import java.util.List;

public class ConfigMode extends BaseResponseModel implements Serializable {
    private ConfigBean data;
    private String msg;
    private String detail;

    public ConfigBean getData() {
        return data;
    }

    public String getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(ConfigBean data) {
        this.data = data;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any flag never set keeps Java's default of false, and sign_hosts stays null rather than
     * empty when not set.
     */
    public static class ConfigBean implements Serializable {

        boolean is_new_user;

        boolean jian_enabled;

        boolean live_enabled;

        boolean show_recommend_info;

        List<String> sign_hosts;

        /**
         * May return null, so callers must check before iterating.
         */
        public List<String> getSign_hosts() {
            return sign_hosts;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public boolean isJian_enabled() {
            return jian_enabled;
        }

        public boolean isLive_enabled() {
            return live_enabled;
        }

        public boolean isShow_recommend_info() {
            return show_recommend_info;
        }

        public void setIs_new_user(boolean is_new_user) {
            this.is_new_user = is_new_user;
        }

        public void setJian_enabled(boolean jian_enabled) {
            this.jian_enabled = jian_enabled;
        }

        public void setLive_enabled(boolean live_enabled) {
            this.live_enabled = live_enabled;
        }

        public void setShow_recommend_info(boolean show_recommend_info) {
            this.show_recommend_info = show_recommend_info;
        }

        public void setSign_hosts(List<String> sign_hosts) {
            this.sign_hosts = sign_hosts;
        }
    }
}
