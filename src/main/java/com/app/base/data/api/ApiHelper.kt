/*
 * Holds the server's result codes (1 success, 401 expired login) and builds and recognises the
 * ApiErrorException that carries the expired-login code.
 */
package com.app.base.data.api

import cn.garbevel.library.net.exception.ApiErrorException

object ApiHelper {

    const val CODE_SUCCESS = 1

    /** The code of a login that has expired (HTTP 401). */
    const val CODE_AUTHENTICATION_EXPIRED = 401

    @JvmStatic
    fun buildAuthenticationExpiredException(): ApiErrorException =
        ApiErrorException(CODE_AUTHENTICATION_EXPIRED, "登录已过期")

    /**
     * False for any throwable that is not an ApiErrorException, whatever its message.
     */
    @JvmStatic
    fun isAuthenticationExpired(throwable: Throwable): Boolean =
        throwable is ApiErrorException && throwable.code == CODE_AUTHENTICATION_EXPIRED
}
