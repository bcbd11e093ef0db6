/*
 * OkHttp interceptor that resends the same request in a loop until it gets a response or gives up,
 * rethrowing the last IOException.
 */
package cn.garbevel.library.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends a request again, up to maxRetry more times, when it fails with an IOException. */
public class RetryIntercepter implements Interceptor {

    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // With maxRetry 2 the request is tried at most three times. A cancelled call stops
                // at once, and exceptions other than IOException pass straight through.
                if (retry >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                retry++;
            }
        }
    }
}
