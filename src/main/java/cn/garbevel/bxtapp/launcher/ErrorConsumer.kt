/*
 * Forwards a stream error to ResourceLiveBus as an error Resource, posted under the given tag.
 */
package cn.garbevel.bxtapp.launcher

import com.android.base.data.Resource
import com.app.base.livedata.base.ResourceLiveBus
import io.reactivex.functions.Consumer

/**
 * 错误统一处理
 */
internal class ErrorConsumer(
    private val tag: String
) : Consumer<Any> {

    /**
     * A value that is not a Throwable fails the cast.
     */
    override fun accept(it: Any) {
        ResourceLiveBus.postResource(Resource.error(it as Throwable), tag)
    }
}
