package com.app.base.tmpdbg

import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.app.base.AppContext
import com.app.base.data.models.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        AppContext.appDataSource.saveUser(User(user_id = "u1", token = "t1"))
        System.err.println("DBG handler=" + AppContext.context.errorHandlerProvider.get() + " logined=" + AppContext.appDataSource.userLogined())
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { System.err.println("DBG rx " + it); it.printStackTrace() }
        try { cn.garbevel.library.net.NetLibary.getInstance().apiHandler.isLoginExpired() } catch (e: Throwable) { System.err.println("DBG threw " + e); e.printStackTrace() }
        System.err.println("DBG apiHandler=" + cn.garbevel.library.net.NetLibary.getInstance().apiHandler)
        for (i in 0..100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        System.err.println("DBG next=" + shadowOf(AppContext.context).nextStartedActivity)
    }
}
