package cn.garbevel.library.net;

import com.app.base.data.DataContext;

/**
 * The host a Retrofit service is created for: the API environment selected when the service is
 * created (com.app.base.debug.EnvironmentContext, ENVS.kt).
 */
class InjectUtil {

    static String getHost(Class<?> service) {
        return DataContext.baseApiUrl();
    }
}
