/*
 * Builds and shares the OkHttpClient used for API calls. getOkHttpClientBuilder returns a fresh
 * builder on each call. With isDownload false it adds timeouts, a connection pool, custom DNS, the
 * header, retry, Brotli and optional logging interceptors, and the login authenticator. In every
 * case it tries to install an SSL factory whose trust manager and hostname verifier delegate to
 * the platform defaults. getHttpClient builds one shared client from it on first use, and
 * cleanConnectPool evicts that client's pooled connections.
 */
package cn.garbevel.library.net;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.callbacks.CleanConnectCallback;
import cn.garbevel.library.net.dns.XngDns;
import cn.garbevel.library.net.interceptor.HeadInterceptor;
import cn.garbevel.library.net.interceptor.RetryIntercepter;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.brotli.BrotliInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 1.获取OkHttpClient实例
 * 2.配置OkHttpClient
 * 3.提供获取配置对象 OkHttpClient.Builder
 */
public class HttpClientUtil {

    /**
     * Shared client, created lazily by getHttpClient under the class lock.
     */
    private static OkHttpClient client;
    /**
     * One logger instance is added by every non-download builder when logging is on, so its level
     * is shared by all clients that hold it.
     */
    private static HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(LogInterceptorLogger.INSTANCE);
    /**
     * 私有的构造方法
     */
    private HttpClientUtil() {
        client = getOkHttpClientBuilder(false, false).build();
    }

    /**
     * Description :强制清除连接缓存池；
     */
    @SuppressLint("CheckResult")
    public static synchronized void cleanConnectPool(CleanConnectCallback callback) {
        // Goes through getHttpClient, so it builds the shared client if none exists yet; a null
        // callback is allowed, and any exception is reported as cleanFinish(false).
        try {
            getHttpClient().connectionPool().evictAll();
            if (callback != null) {
                callback.cleanFinish(true);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.cleanFinish(false);
            }
        }
    }

    /**
     * https支持
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) {
        // Returns null when the context cannot be created or initialised; the caller then leaves
        // OkHttp's default SSL settings in place.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance(SSL_STR);
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, new StringBuilder().append(">>>>createSSLSocketFactory ERROR:").append(e.getMessage()).toString());
        }
        return ssfFactory;
    }

    /**
     * The client captures NetLibary.isShowLog and the ApiHandler as they are at this first call;
     * later changes to them do not rebuild it.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (client == null) {
            client = getOkHttpClientBuilder(false, false).build();
        }
        return client;
    }

    /**
     * isBody is only passed on to HeadInterceptor; isDownload true skips everything except the SSL
     * setup, so the caller must set its own timeouts, as initOkGo does.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder(boolean isDownload, boolean isBody) {
        // 设置连接池
        ConnectionPool mConnectionPool = new ConnectionPool(15, 3, TimeUnit.MINUTES);
        // A new pool (up to 15 idle connections kept for 3 minutes) is made on every call but
        // attached only in the non-download branch.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 下载功能里，手动设置了超时时间，这里就不设置了
        if (!isDownload) {
            // 超时时间
            builder.connectTimeout(30, TimeUnit.SECONDS);//连接超时时间
            builder.writeTimeout(30, TimeUnit.SECONDS);//写操作 超时时间
            builder.readTimeout(60, TimeUnit.SECONDS);//读操作超时时间
            // 连接池
            builder.connectionPool(mConnectionPool);
            builder.dns(new XngDns());
            // 添加公共参数拦截器
            builder.addInterceptor(new HeadInterceptor(isBody));
            // Application interceptors run in the order added: HeadInterceptor, RetryIntercepter,
            // Brotli, then the logger.
            int maxRetry = 2;
            builder.addInterceptor(new RetryIntercepter(maxRetry));
            builder.addInterceptor(BrotliInterceptor.INSTANCE);
            if (NetLibary.isShowLog()) {//是否显示log日志
                // 控制台Log信息
                mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(mHttpLoggingInterceptor);
            }
            // 认证失败时通知登录过期
            if (NetLibary.getInstance().getApiHandler() != null) {
                // Attached only when an ApiHandler exists, because LoginAuthenticator calls it
                // without a null check.
                builder.authenticator(LoginAuthenticator.INSTANCE);
            }
        }
        //https
        try {
            TrustAllManager trustManager;
            SSLSocketFactory sslSocketFactory;
            // 创建信任证书管理器
            trustManager = new TrustAllManager();
            // The TrustAllManager constructor throws if the platform has no X509 trust manager;
            // the catch below only logs this and returns the builder without custom SSL.
            sslSocketFactory = createSSLSocketFactory(trustManager);

            // 设置证书与主机名校验
            if (sslSocketFactory != null) {
                // OkHttp takes the trust manager alongside the factory, and both use the same
                // instance here.
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                builder.hostnameVerifier(new TrustAllHostnameVerifier());
            }
        } catch (Exception e) {
            xLog.v(HttpClientUtil.TAG, "okhttp build error:" + e.toString());
        }
        return builder;
    }

    //自定义信任管理器，校验交给系统默认的信任管理器
    private static class TrustAllManager implements X509TrustManager {
        /**
         * First X509TrustManager from the default factory initialised with a null KeyStore, which
         * selects the system trust store; each check method logs at verbose level and then
         * delegates to it.
         */
        private final X509TrustManager systemTrustManager;

        TrustAllManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No system X509TrustManager");
            }
            systemTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            xLog.v(HttpClientUtil.TAG, "checkClientTrusted:" + authType);
            systemTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            xLog.v(HttpClientUtil.TAG, "checkServerTrusted:" + authType);
            // A rejected chain throws CertificateException from the platform manager, which fails
            // the TLS handshake.
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return systemTrustManager.getAcceptedIssuers();
        }
    }

    //主机名校验，交给系统默认的校验器
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Null or empty hostnames are rejected before the platform default verifier is
            // consulted.
            return !TextUtils.isEmpty(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private static final String TAG = "HttpClientUtil";
    private static final String SSL_STR = "SSL";
    /**
     * Constant 0, compared by LogInterceptorLogger and LoginAuthenticator before running their
     * bodies.
     */
    public static final int ZERO_VALUE = 0;
}
