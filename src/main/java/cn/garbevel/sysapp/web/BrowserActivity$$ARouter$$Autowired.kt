/*
 * Copies intent extras into a BrowserActivity's fields under the same keys the activity declares
 * for them. String and Bundle extras become null when absent. Each boolean extra falls back to the
 * field's current value, so a missing show_header stays true and a missing cache_enable stays
 * false.
 */
package cn.garbevel.sysapp.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrowserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val instance: BrowserActivity = `object` as BrowserActivity

        instance.fragmentClass =
            instance.intent.getStringExtra("fragment_class_key")
        instance.showHeader = instance.intent.getBooleanExtra("show_header", instance.showHeader)
        instance.url = instance.intent.getStringExtra("url_key")
        instance.arguments =
            instance.intent.getParcelableExtra("arguments_key")

        instance.jsInterceptorClass = instance.intent.getStringExtra("js_call_interceptor_class_key")
        instance.cacheEnable =
            instance.intent.getBooleanExtra("cache_enable", instance.cacheEnable)
    }
}
