/*
 * Copies two launch extras of AIChatActivity's intent into its fields when ARouter injects it.
 */
package cn.garbevel.bxtapp.aichat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's @Autowired injector for AIChatActivity (its generated form, written by hand).
 */
class `AIChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AIChatActivity
        // The current fromTy is the default, so a missing extra leaves the field's initial value
        // in place.
        substitute.fromTy = substitute.intent.getIntExtra("ai_chat_data_from_ty", substitute.fromTy)
        // Unlike fromTy, this field becomes null when the extra is absent.
        substitute.assistantConfigMsg = substitute.intent.getStringArrayListExtra("ai_chat_data_assistant_config_msg")
    }
}
