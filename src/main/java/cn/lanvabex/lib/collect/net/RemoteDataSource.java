/*
 * Implements CollectRequest by turning each call into an HTTP POST task and passing its result on.
 * The network callback casts the response to the expected model and hands it, or the failed task
 * and its error, to the caller's ResponseCallback. A null callback is allowed: the request still
 * runs and its result is discarded.
 */
package cn.lanvabex.lib.collect.net;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.garbevel.library.net.callbacks.NetCallback;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.BaseModel;
import cn.lanvabex.lib.collect.model.BaseResponseModel;
import cn.lanvabex.lib.collect.net.task.AbTestListTask;
import cn.lanvabex.lib.collect.net.task.CollectUploadTask;
import cn.lanvabex.lib.collect.api.CollectRequest;
import cn.lanvabex.lib.collect.api.ResponseCallback;

import java.util.List;

/**
 * @Method：RemoteDataSource
 * @Description：远程数据源
 */
public class RemoteDataSource implements CollectRequest {

    /**
     * 获取abtest列表
     */
    @Override
    public void fetchAbTestList(String appName, String slotId, ResponseCallback<AbTestListMode> callback) {
        // appName and slotId become request parameters, and the URL is read from ApiConfig when
        // the task is built.
        new AbTestListTask(appName, slotId, new NetCallback() {
            @Override
            public void onSuccess(Object resp) {
                // The raw NetCallback yields an Object, so the response is cast to the model type
                // the task was declared with.
                AbTestListMode abTest = (AbTestListMode) resp;
                if (callback != null) {
                    callback.onSuccess(abTest);
                }
            }
            
            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if (callback != null) {
                    callback.onFailure(task, err);
                }
            }
        }).runPost();
    }
    
    /**
     * 默认透传网络层请求返回值（对业务不透明）
     * 1、网络层异常会回调callback.onFailure
     * 2、网络层成功，返回结果
     */
    @Override
    public void uploadCollect(List<? extends BaseModel> collectList, ResponseCallback<BaseResponseModel> callback) {
        
        // collectList is sent as the e parameter, together with the device and session fields that
        // CollectUploadTask adds.
        new CollectUploadTask(collectList, new NetCallback() {
            @Override
            public void onSuccess(Object resp) {
                BaseResponseModel response = (BaseResponseModel) resp;
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
            
            @Override
            public void onFailure(HttpTask task, ErrorMessage err) {
                if (callback != null) {
                    callback.onFailure(task, err);
                }
            }
        }).runPost();
    }
    
    
}
