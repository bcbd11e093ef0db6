/*
 * Singleton that sends converted events through RemoteDataSource and maps the result onto one
 * stored callback. A null or unsuccessful response is reported as onFailure with a null task and
 * error. Transport failures pass through unchanged. When offline, upload returns at once and no
 * callback method runs.
 */
package cn.lanvabex.lib.collect.helper;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.api.CollectRequest;
import cn.lanvabex.lib.collect.api.ResponseCallback;
import cn.lanvabex.lib.collect.model.BaseResponseModel;
import cn.lanvabex.lib.collect.model.CollectModel;
import cn.lanvabex.lib.collect.net.RemoteDataSource;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import java.util.List;

public class CollectUploader {

  private volatile static CollectUploader instance;
  private ResponseCallback<BaseResponseModel> callback;
  private static CollectRequest api;

  private CollectUploader() {
  }

  private CollectUploader(ResponseCallback<BaseResponseModel> callback) {
    api = new RemoteDataSource();
    this.callback = callback;
  }

  /**
   * Only the callback given when the instance is first created is kept; arguments of later calls
   * are ignored.
   */
  public static CollectUploader getInstance(ResponseCallback<BaseResponseModel> callback) {
    if (instance == null) {
      synchronized (CollectUploader.class) {
        if (instance == null) {
          instance = new CollectUploader(callback);
        }
      }
    }
    return instance;
  }

  public void upload(List<CollectModel> data) {
    if (api == null) {
      api = new RemoteDataSource();
    }
    // No callback runs here, so a caller waiting on onSuccess or onFailure gets neither.
    if (!NetworkUtils.isConnected(CollectManager.getApplication())) {
      return;
    }
    ((RemoteDataSource) api).uploadCollect(data,
        new ResponseCallback<BaseResponseModel>() {
          @Override
          public void onSuccess(BaseResponseModel response) {
            // Turned into a failure, so callers handle a rejected upload like a network error.
            if (response == null || !response.isSuccess()) {
              if (callback != null) {
                callback.onFailure(null, null);
              }
              return;
            }
            if (callback != null) {
              callback.onSuccess(response);
            }
          }

          @Override
          public void onFailure(HttpTask task, ErrorMessage errorMsg) {
            if (callback != null) {
              callback.onFailure(task, errorMsg);
            }
          }

        });

  }

}
