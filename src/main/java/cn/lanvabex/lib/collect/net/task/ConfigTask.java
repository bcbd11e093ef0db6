package cn.lanvabex.lib.collect.net.task;

import cn.garbevel.library.net.callbacks.NetCallback;
import cn.garbevel.library.net.type.JSONHttpTask;
import cn.lanvabex.lib.collect.config.ApiConfig;
import cn.lanvabex.lib.collect.model.ConfigMode;

/**
 * @Method：ConfigTask
 * @Description：配置任务类
 */
public class ConfigTask extends JSONHttpTask<ConfigMode> {
    
    /**
     * No extra parameters. The URL is built from ApiConfig when the task is made.
     */
    public ConfigTask(NetCallback<ConfigMode> callback) {
        super(ApiConfig.ApiUrls.configUrl(), callback);
    }
}
