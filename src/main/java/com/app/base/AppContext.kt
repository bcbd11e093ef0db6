package com.app.base

import android.app.Activity
import android.app.Application
import android.widget.Toast
import cn.garbevel.bxtapp.aichat.getChannelName
import cn.garbevel.library.net.NetLibary
import cn.garbevel.library.net.RetrofitHelp
import com.android.base.concurrent.DispatcherProvider
import com.android.base.concurrent.SchedulerProvider
import com.app.base.app.ApiErrorHandler
import com.app.base.app.ThrowableHandler
import com.app.base.common.SingleEventHub
import com.app.base.data.DataContext
import com.app.base.data.addEnvironmentValues
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.router.AppRouter
import com.blankj.utilcode.util.NetworkUtils
import dagger.Lazy

interface AgreementListener {
    fun onAgreementAccepted()
}

/**
 * The Application base: it holds what the DI component injects and hands it out through its
 * companion `accessor` (`AppContext.storageManager`, `AppContext.accessor.appDataSource`, …).
 */
abstract class AppContext : Application(), AgreementListener {

    lateinit var appDataSourceProvider: Lazy<AppDataSource>
    lateinit var errorHandlerProvider: Lazy<ThrowableHandler>
    lateinit var retrofitHelpProvider: Lazy<RetrofitHelp>
    lateinit var appRouterProvider: Lazy<AppRouter>
    lateinit var storageManagerProvider: Lazy<StorageManager>
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var singleEventHub: SingleEventHub

    override fun onCreate() {
        super.onCreate()
        context = this
        addEnvironmentValues()
        // the API errors (toast, re-login, upgrade, 401) go to ApiErrorHandler
        NetLibary.Builder()
            .setHOST(DataContext.baseApiUrl())
            .setChannel(getChannelName())
            .setApiHandler(ApiErrorHandler())
            .build(this)
        if (isSdkEnabled()) {
            onAgreementAccepted()
        }
    }

    /** Whether the user has accepted the agreement, so SDKs may start. */
    open fun isSdkEnabled(): Boolean = true

    /** Called once the agreement is accepted (at start when it already was). */
    override fun onAgreementAccepted() {
    }

    /** Restarts the app's start page. */
    open fun showNoImplementation(activity: Activity) {
    }

    /** True when a network is connected; otherwise false, with a toast when [toast] is set. */
    fun checkNetwork(toast: Boolean): Boolean {
        val connected = NetworkUtils.isConnected()
        if (!connected && toast) {
            Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show()
        }
        return connected
    }

    companion object accessor {

        @JvmStatic
        lateinit var context: AppContext
            private set

        @JvmStatic
        val storageManager: StorageManager
            get() = context.storageManagerProvider.get()

        @JvmStatic
        val appDataSource: AppDataSource
            get() = context.appDataSourceProvider.get()

        @JvmStatic
        val appRouter: AppRouter
            get() = context.appRouterProvider.get()

        @JvmStatic
        fun agreementListener(): AgreementListener = context
    }
}
