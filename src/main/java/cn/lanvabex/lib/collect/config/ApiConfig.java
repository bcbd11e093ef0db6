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
    
    /**
     * Interface fields are constants built once, when ApiUrls is first loaded. A later
     * switchEnvironment call does not change these URLs.
     */
    public interface ApiUrls {
        //串联上报域名
        String splitLogUrl = kapiHost + "/logs/auth/callback/app/split";
        //abtest url
        String abTestListUrl = appHost + abTestPath;
        //config加载地址
        String configUrl = appHost + "/v1/config/all";
    }
}
