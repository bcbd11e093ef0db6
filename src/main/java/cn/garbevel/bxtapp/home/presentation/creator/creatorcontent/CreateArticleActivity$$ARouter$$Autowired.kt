/*
 * When ARouter injects CreateArticleActivity, this fills its creatorConfig from the launch
 * intent's Parcelable extra creator_config_key.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's @Autowired injector for CreateArticleActivity (its generated form, written by hand).
 */
class `CreateArticleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as CreateArticleActivity
        // If the extra is missing, getParcelableExtra returns null and the field becomes null.
        substitute.creatorConfig = substitute.intent.getParcelableExtra("creator_config_key")
    }
}
