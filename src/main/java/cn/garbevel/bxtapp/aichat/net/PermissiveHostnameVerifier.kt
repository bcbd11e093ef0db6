/*
 * Hostname check for TLS that rejects empty hostnames and otherwise defers to the default
 * HttpsURLConnection verifier.
 */
package cn.garbevel.bxtapp.aichat.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * 使用平台默认规则校验非空主机名与证书是否匹配
 */
internal class PermissiveHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        // An empty hostname returns false before the default verifier is consulted.
        return hostname.isNotEmpty() &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
