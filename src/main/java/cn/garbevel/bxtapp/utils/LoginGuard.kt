/*
 * Checks whether the user may go on, opening the login screen or the account unbinding screen when
 * they may not; the file annotation makes Java callers reach the function through a LoginGuard
 * class.
 */
@file:JvmName("LoginGuard")

package cn.garbevel.bxtapp.utils

import cn.garbevel.bxtapp.AppNavigator
import com.app.base.AppContext

/**
 * 判断用户是否已登录且绑定账号
 */
fun isAccountReady(mainNavigator: AppNavigator): Boolean {
    return when {
        AppContext.appDataSource.userLogined() -> {
            val showAccountLogin = AppContext
                .storageManager
                .stableStorage()
                .getBoolean("show_account_login", false)

            // An empty phone only blocks the user when the stored show_account_login flag is
            // false, and a missing flag reads as false; in that case the unbinding screen opens
            // and the result is false.
            if (!showAccountLogin &&
                AppContext.appDataSource.user().phone.isEmpty()
            ) {
                mainNavigator.openAccountUnbinding()
                false
            } else {
                true
            }
        }

        else -> {
            AppNavigator.navigateToLogin(mainNavigator)
            false
        }
    }
}
