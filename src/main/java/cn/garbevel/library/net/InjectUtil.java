package cn.garbevel.library.net;

/**
 * The host a Retrofit service is created for: the host the library was built with
 * (NetLibary.Builder.setHOST).
 */
class InjectUtil {

    static String getHost(Class<?> service) {
        return Config.getHOST();
    }
}
