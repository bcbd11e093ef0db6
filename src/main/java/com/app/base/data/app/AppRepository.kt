/*
 * Keeps the signed-in User in memory, in a key-value store and in a BehaviorProcessor, updating
 * all three together. The constructor restores the stored user, or NOT_LOGIN, and emits it.
 * saveUser hands the token and mid to NetLibary and CollectManager before persisting, and
 * clearUserData reverses this and wipes the caches. logout and checkIfCheckMode wrap AppApi calls;
 * the latter stores the audit flag that isCheckMode later reads without a request.
 */
package com.app.base.data.app

import android.content.Context
import android.os.Build
import app.log.AppLogger
import cn.garbevel.bxtapp.aichat.getChannelName
import cn.garbevel.library.net.NetLibary
import cn.garbevel.library.net.RetrofitHelp
import cn.garbevel.library.net.rxjava.resultChecker
import cn.garbevel.library.net.rxjava.resultExtractor
import cn.lanvabex.lib.collect.CollectManager
import com.android.sdk.cache.KeyValueStore
import com.android.sdk.cache.getEntity
import com.app.base.AppContext
import com.app.base.data.models.CheckAudit
import com.app.base.data.models.Device
import com.app.base.data.models.User
import com.app.base.utils.VideoCacheUtil
import com.blankj.utilcode.util.AppUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.CountDownLatch

/**
 *  系统相关数据源
 */
class AppRepository constructor(
    private val context: Context,
    retrofitHelp: RetrofitHelp,
    private val storageManager: StorageManager
) : AppDataSource {
    companion object {
        private const val APP_USER_KEY = "sys_user_login_key"//用户信息
        private const val APP_GROUP_KEY = "sys_group_key"
        /**
         * Written only by checkIfCheckMode, so isCheckMode returns false until one call has
         * succeeded.
         */
        private const val CHECK_MODE_KEY = "login_is_check"
    }

    private val userStorage: KeyValueStore = storageManager.userStorage()

    private val appApi by lazy { retrofitHelp.createRetrofitFrom(AppApi::class.java) }

    /**
     * Replays the latest User to each new subscriber, which is why init emits the restored user.
     */
    private val observableUser = BehaviorProcessor.create<User>()

    private var currentUser: User = User.NOT_LOGIN

    /**
     * One-count latch created once and returned to every caller, so a single countDown releases
     * all waiters.
     */
    private val collectionCDL by lazy {
        CountDownLatch(1)
    }

    init {
        // A null read falls back to NOT_LOGIN, so currentUser is never null from construction on.
        var user: User? = userStorage.getEntity<User>(APP_USER_KEY)
        if (user == null)
            user = User.NOT_LOGIN
        currentUser = user
        observableUser.onNext(user)
    }

    override fun collectionCDL(): CountDownLatch {
        return collectionCDL
    }

    override fun checkIfCheckMode(platform: String, versionName: String): Flowable<Boolean> {
        return appApi.checkAudit(
            mapOf(
                "OsType" to "android",
                "Platform" to platform,
                "Version" to versionName
            )
        ).resultExtractor()
            .doOnNext(Consumer<CheckAudit> { data ->
                userStorage.putBoolean(CHECK_MODE_KEY, data.Check)
            })
            .map { data -> data.Check }
    }

    override fun isCheckMode(): Boolean {
        return userStorage.getBoolean(CHECK_MODE_KEY, false)
    }

    override fun logout(askRemote: Boolean): Completable {
        // Local-only path: clears at once, sends nothing and completes immediately.
        if (!askRemote) {
            clearUserData()
            return Completable.complete()
        }
        // Device takes mid and user_id from the still-current user; clearUserData runs only on
        // completion, so an error keeps the session.
        return appApi.logout(
            Device(
                3,
                user().mid,
                "",
                AppUtils.getAppVersionName(),
                Build.MODEL,
                "",
                context.getChannelName(),
                user().user_id
            )
        ).resultChecker()
            .doOnComplete(Action { clearUserData() })
            .ignoreElements()
    }

    /**
     * 保存用户
     *
     * @param user user
     */
    override fun saveUser(user: User) {
        // The same token goes to both NetLibary setters, and collection is updated before the user
        // is persisted and emitted.
        NetLibary.setUserToken(user.token)
        NetLibary.setX_token_id(user.token)
        CollectManager.setMid(user.mid)
        CollectManager.syncAbTest()
        saveUserSynchronized(user)
    }

    override fun uploadPushDevice(device: Device): Completable {
        return appApi.uploadPushDevice(device).resultChecker().ignoreElements()
    }

    @Synchronized
    override fun user(): User {
        return currentUser
    }

    /**
     * True when the cached token is non-null and non-empty; the server is not consulted.
     */
    override fun userLogined(): Boolean {
        return currentUser.token.isNullOrEmpty().not()
    }

    /**
     * 保存user
     *
     * @param user 用户
     */
    @Synchronized
    private fun saveUserSynchronized(user: User) {
        // Shares the lock with user(), so readers never see currentUser between assignment and
        // persistence.
        currentUser = user
        userStorage.put(APP_USER_KEY, currentUser)
        observableUser.onNext(currentUser)

    }

    override fun observableUser(): BehaviorProcessor<User> {
        return observableUser
    }

    /**
     *清除本地所有缓存
     */
    @Synchronized
    private fun clearUserData() {
        // Undoes saveUser: empty token, mid 0, NOT_LOGIN emitted, then storage and video cache
        // cleared.
        AppLogger.log("start logout")
        CollectManager.syncAbTest()
        NetLibary.setUserToken("")
        NetLibary.setX_token_id("")
        CollectManager.setMid(0)
        currentUser = User.NOT_LOGIN
        observableUser.onNext(currentUser)
        storageManager.clearUserAssociated()
        storageManager.postStorage().clear()//帖子缓存
        storageManager.activityStorage().clear()
        AppLogger.log("logout success")
        VideoCacheUtil.clearCache(AppContext.context)
    }

    override fun isShowExpiredDlg(): Boolean {
        return false
    }

}
