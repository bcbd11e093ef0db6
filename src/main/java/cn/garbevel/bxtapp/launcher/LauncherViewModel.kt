/*
 * Loads config for the launcher: the repository result goes to ConfigConsumer, which falls back to
 * a default ConfigData, and failures go to ErrorConsumer under the tag.
 */
package cn.garbevel.bxtapp.launcher

import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.data.MainRepository
import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.base.app.mvvm.RxViewModel

class LauncherViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {

    /**
     * 加载App通用配置，通过回调
     *
     * @param    tag        加载失败时发送错误所用的标签
     * @param    resp       加载通用配置监听
     */
    fun loadCommonConfig(tag: String, resp: (ConfigData) -> Unit) {
        mainRepository.loadCommonConfig()
            .autoDispose()
            .subscribe(ConfigConsumer(resp), ErrorConsumer(tag))
    }

}
