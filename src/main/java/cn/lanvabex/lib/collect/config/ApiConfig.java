package cn.lanvabex.lib.collect.config;

/**
 * 接口服务器配置
 */
public class ApiConfig {
    
    /**
     * These defaults hold only until switchEnvironment runs. Each branch there overwrites both
     * hosts.
     */
    private static String kapiHost = "https://gateway-one.example";
    private static String appHost = "http://staging-gateway-two.example";
    private static String abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";
    
    /** 切换环境 */
    public static void switchEnvironment(boolean isDebug) {
        if (isDebug) {
            appHost = "https://staging-gateway-one.example";
            kapiHost = "https://staging-gateway-three.example";
            //若环境切换， 请注意abtest是否做了环境判断
            abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";
        } else {
            appHost = "https://gateway-one.example";
            kapiHost = "https://gateway-three.example";
            //若环境切换， 请注意abtest是否做了环境判断
            abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";
        }
    }
    
    /** The app's API host (its environment setting); when set it serves every collect URL. */
    private static String host = "";

    public static void setHost(String apiHost) {
        host = apiHost == null ? "" : apiHost.replaceAll("/+$", "");
    }

    /**
     * Built on each call, so they follow switchEnvironment and setHost.
     */
    public static final class ApiUrls {
        //串联上报域名
        public static String splitLogUrl() {
            return (host.isEmpty() ? kapiHost : host) + "/logs/auth/callback/app/split";
        }

        //abtest url
        public static String abTestListUrl() {
            return (host.isEmpty() ? appHost : host) + abTestPath;
        }

        //config加载地址
        public static String configUrl() {
            return (host.isEmpty() ? appHost : host) + "/v1/config/all";
        }
    }
}
