package cn.lanvabex.lib.collect.api;

import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.BaseModel;
import cn.lanvabex.lib.collect.model.BaseResponseModel;

import java.util.List;

/**
 * The collect library's requests: the experiment list and the event upload.
 */
public interface CollectRequest {

    void fetchAbTestList(String appName, String slotId, ResponseCallback<AbTestListMode> callback);

    void uploadCollect(List<? extends BaseModel> collectList, ResponseCallback<BaseResponseModel> callback);
}
