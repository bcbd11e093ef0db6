/*
 * OkHttp authenticator that, on an authentication challenge, has the API handler check login
 * expiry and then retries nothing.
 */
package cn.garbevel.bxtapp.aichat.net

import cn.garbevel.library.net.NetLibary
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * 检查登录是否过期，始终返回 null（不重试请求）
 */
internal object LoginAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var request: Request? = null
        // This call runs only for its side effect, and the request stays null.
        NetLibary.getInstance().getApiHandler().isLoginExpired()
        return request
    }
}
