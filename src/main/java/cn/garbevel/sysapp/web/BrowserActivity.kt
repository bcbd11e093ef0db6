/*
 * Opens a web page inside a single fragment host. The injected extras become a normalised target
 * url and an argument bundle. These go either to a fragment named by class or to a
 * BaseWebFragment. All of this runs in setupStatusBar, after the status bar is made transparent
 * and set to light mode.
 */
package cn.garbevel.sysapp.web

import android.os.Bundle
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import app.log.AppLogger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.data.DataContext
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.jvm.JvmField

@Route(path = "/app_browser/browser")
class BrowserActivity : AppBaseActivity() {
    @JvmField
    @Autowired(name = "fragment_class_key")
    var fragmentClass: String? = null

    @JvmField
    @Autowired(name = "url_key")
    var url: String? = null

    @JvmField
    @Autowired(name = "arguments_key")
    var arguments: Bundle? = null

    @JvmField
    @Autowired(name = "js_call_interceptor_class_key")
    var jsInterceptorClass: String? = null

    @JvmField
    @Autowired(name = "cache_enable")
    var cacheEnable = false

    @JvmField
    @Autowired(name = "show_header")
    var showHeader = true

    override fun getLayoutId(): Any {
        return R.layout.app_base_web_activity
    }

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        ImmersiveUtils.setStatusBarTransparent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        AppLogger.log("fragmentClass = $fragmentClass")
        AppLogger.log("showHeader = $showHeader")
        AppLogger.log("targetUrl = $url")
        AppLogger.log("bundle = $arguments")
        AppLogger.log("customJsCallInterceptor = $jsInterceptorClass")
        AppLogger.log("cacheEnable = $cacheEnable")
        // 处理一种特殊情况
        // URL地址是相对RootWebUrl的路径时
        // 根据相对路径拼接完整的访问全路径
        var targetUrl = url ?: ""
        if (targetUrl.startsWith("www")) {
            targetUrl = "https://$targetUrl"
        }
        // Anything without a scheme that URLUtil accepts is treated as relative. A path starting
        // with / is appended to WebUtils.removePath of the base url. Any other text is appended
        // directly to the base url, so "a/b" becomes baseWebUrl() + "a/b".
        if (!URLUtil.isValidUrl(targetUrl)) {
            targetUrl = if (targetUrl.startsWith("/")) {
                WebUtils.removePath(DataContext.baseWebUrl()) + targetUrl
            } else {
                DataContext.baseWebUrl() + targetUrl
            }
        }
        AppLogger.log("final = $targetUrl")

        // The fragment receives the same keys the activity was launched with. A missing
        // interceptor class is passed as an empty string, and the nested arguments bundle is added
        // only when present.
        val params = Bundle()
        params.putString("url_key", targetUrl)
        params.putString("js_call_interceptor_class_key", jsInterceptorClass ?: "")
        params.putBoolean("show_header", showHeader)
        params.putBoolean("cache_enable", cacheEnable)
        arguments?.let {
            params.putBundle("arguments_key", it)
        }

        // 初始化UI
        // 如果提供了 Fragment 信息
        // 将用给定的 Fragment 替换单页面布局
        // 使用默认 Fragment 进行页面切换
        if (savedInstanceState == null) {
            // Reached only on a fresh start; on recreation the fragment manager restores the
            // existing fragment, so building it again would stack a second copy.
            val fragmentClass = this.fragmentClass
            if (!fragmentClass.isNullOrEmpty()) {
                // Fragment.instantiate builds the named class by reflection with params as its
                // arguments, and it throws if that class cannot be found or created.
                val fragment = Fragment.instantiate(this, fragmentClass, params)
                // A destroyed fragment manager cannot commit, so in that case no fragment is added
                // and the page stays empty.
                if (!supportFragmentManager.isDestroyed) {
                    val transaction = supportFragmentManager.beginTransaction()
                    FragmentTransactionHelper(supportFragmentManager, transaction).replaceFragment(fragment = fragment)
                    transaction.commit()
                }
            } else {
                val fragment = BaseWebFragment()
                fragment.arguments = params
                if (!supportFragmentManager.isDestroyed) {
                    val transaction = supportFragmentManager.beginTransaction()
                    FragmentTransactionHelper(supportFragmentManager, transaction).replaceFragment(fragment = fragment)
                    transaction.commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
