/*
 * When ARouter injects WechatLoginActivity, this fills its fromPosition field from the launch
 * intent's from_position extra.
 */
package cn.garbevel.bxtapp.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's @Autowired injector for WechatLoginActivity (its generated form, written by hand).
 */
class `WechatLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WechatLoginActivity
        // A missing extra keeps the field's current value instead of writing null into it.
        substitute.fromPosition = substitute.intent.getStringExtra("from_position") ?: substitute.fromPosition
    }
}
