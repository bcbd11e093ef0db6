/*
 * Builds the POST request for the A/B test experiment list, with appName and slotId as parameters;
 * the URL is read from ApiConfig at construction, so switchEnvironment or setHost must already
 * have run.
 */
package cn.lanvabex.lib.collect.net.task;

import cn.garbevel.library.net.callbacks.NetCallback;
import cn.garbevel.library.net.type.JSONHttpTask;
import cn.lanvabex.lib.collect.config.ApiConfig;
import cn.lanvabex.lib.collect.model.AbTestListMode;

/**
 * @Method：AbTestListTask
 * @Description：abtest 配置列表
 */
public class AbTestListTask extends JSONHttpTask<AbTestListMode> {
    
    public AbTestListTask(String appName, String slotId, NetCallback<AbTestListMode> callback) {
        super(ApiConfig.ApiUrls.abTestListUrl(), callback);
        
        addParams("appName", appName);
        addParams("slotId", slotId);
    }
}
