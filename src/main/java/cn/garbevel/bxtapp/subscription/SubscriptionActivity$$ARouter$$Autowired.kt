/*
 * When ARouter injects SubscriptionActivity, this fills fromPosition from the from_position extra
 * and subscribeFirstStart from the boolean extra subscribe_first_start.
 */
package cn.garbevel.bxtapp.subscription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's @Autowired injector for SubscriptionActivity (its generated form, written by hand).
 */
class `SubscriptionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubscriptionActivity
        // A missing string extra keeps the field's current value.
        substitute.fromPosition = substitute.intent.getStringExtra("from_position") ?: substitute.fromPosition
        // The field's current value serves as the default, so an absent extra leaves it unchanged.
        substitute.subscribeFirstStart =
            substitute.intent.getBooleanExtra("subscribe_first_start", substitute.subscribeFirstStart)
    }
}
