package cn.garbevel.bxtapp.launcher

import cn.garbevel.bxtapp.data.model.ConfigData
import data.base.rx.result.model.optional.IndexedObserver
import io.reactivex.functions.Consumer

/**
 * 加载通用配置结果 消费者
 */
internal class ConfigConsumer(
    private val resp: (ConfigData) -> Unit
) : Consumer<Any> {

    /**
     * The emitted value must be an IndexedObserver, or the cast throws ClassCastException.
     */
    override fun accept(t: Any) {
        // 无配置时回调默认配置
        @Suppress("UNCHECKED_CAST")
        val bean = (t as IndexedObserver<ConfigData>).orElse(ConfigData())
        resp(bean)
    }
}
