/*
 * Declares the user session (save, read, observe, log out) and app-wide flags such as check mode
 * and the expired-login dialog. Remote work returns Completable or Flowable, and observableUser is
 * a BehaviorProcessor, so each new subscriber first gets the latest user.
 */
package com.app.base.data.app

import com.app.base.data.models.Device
import com.app.base.data.models.User
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.CountDownLatch

/**
 * 系统相关数据源: the user session and app-wide flags.
 */
interface AppDataSource {

    fun collectionCDL(): CountDownLatch

    fun checkIfCheckMode(platform: String, versionName: String): Flowable<Boolean>

    fun isCheckMode(): Boolean

    fun logout(askRemote: Boolean): Completable

    fun saveUser(user: User)

    fun uploadPushDevice(device: Device): Completable

    fun user(): User

    fun userLogined(): Boolean

    fun observableUser(): BehaviorProcessor<User>

    fun isShowExpiredDlg(): Boolean
}
