/*
 * onFailure's arguments may both be null: CollectUploader passes null for a rejected response.
 */
package cn.lanvabex.lib.collect.api;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;

/**
 * response callback.
 */
public interface ResponseCallback<T> {

  void onSuccess(T responseBody);

  void onFailure(HttpTask task, ErrorMessage errorMsg);

}
