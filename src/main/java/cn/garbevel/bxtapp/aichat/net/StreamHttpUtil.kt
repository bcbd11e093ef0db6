/*
 * Builds one shared OkHttpClient.Builder the first time the object is used. The builder gets
 * timeouts, a connection pool, custom DNS and interceptors that run in the order they are added:
 * headers, then retry, then Brotli decoding. A login authenticator is attached only when an API
 * handler exists. TLS reuses the trust manager of the HttpClientUtil client.
 */
package cn.garbevel.bxtapp.aichat.net

import cn.garbevel.library.net.HttpClientUtil
import cn.garbevel.library.net.NetLibary
import cn.garbevel.library.net.dns.XngDns
import cn.garbevel.library.net.interceptor.HeadInterceptor
import cn.garbevel.library.net.interceptor.RetryIntercepter
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

/**
 * 为流式接口专用的OkHttpClient
 */
object StreamHttpUtil {

    /**
     * Callers share this single mutable builder, so settings that one caller changes are seen by
     * every later user.
     */
    val httpClientBuilder: OkHttpClient.Builder = getOKHttpClientBuilder()

    private fun getOKHttpClientBuilder(): OkHttpClient.Builder {
        val keepAliveDuration = 3L
        val timeUnit = TimeUnit.MINUTES

        // Keeps up to 15 idle connections, and each is evicted after 3 minutes unused.
        val connectionPool = ConnectionPool(15, keepAliveDuration, timeUnit)
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.connectionPool(connectionPool)
        builder.dns(XngDns())
        builder.addInterceptor(HeadInterceptor(true))
        builder.addInterceptor(RetryIntercepter(2))
        builder.addInterceptor(BrotliInterceptor)
        // The handler is checked once, when the builder is built, so a handler set later does not
        // add the authenticator.
        if (NetLibary.getInstance().getApiHandler() != null) {
            builder.authenticator(LoginAuthenticator)
        }
        try {
            // If the trust manager is null, the !! throws here, and the catch below swallows the
            // error, leaving the default TLS setup.
            val trustManager: X509TrustManager = HttpClientUtil.getHttpClient().x509TrustManager!!
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val socketFactory: SSLSocketFactory? = sslContext.socketFactory
            var hasSocketFactory = false
            if (socketFactory != null) {
                hasSocketFactory = true
            }
            if (hasSocketFactory) {
                // The socket factory and hostname verifier are set together and only when the
                // context gives a factory, and the builder is returned even if this block fails.
                builder.sslSocketFactory(socketFactory!!, trustManager)
                builder.hostnameVerifier(PermissiveHostnameVerifier())
            }
        } catch (e: Exception) {
        }
        return builder
    }
}
