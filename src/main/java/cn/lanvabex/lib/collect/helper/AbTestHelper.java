/*
 * Fetches the experiment list through RemoteDataSource as a singleton, and the static requesting
 * flag lets only one request run at a time. The callback is replaced on every getInstance call, so
 * the answer goes to whoever asked last. A failed request reaches onFailure, while a null or
 * unsuccessful response reaches neither method.
 */
package cn.lanvabex.lib.collect.helper;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.lanvabex.lib.collect.api.CollectRequest;
import cn.lanvabex.lib.collect.api.ResponseCallback;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.net.RemoteDataSource;

public class AbTestHelper {

  private volatile static AbTestHelper instance;

  private ResponseCallback<AbTestListMode> callback;
  private volatile static boolean requesting = false;
  private static CollectRequest api;

  private AbTestHelper() {
  }

  private AbTestHelper(ResponseCallback<AbTestListMode> callback) {
    api = new RemoteDataSource();
    this.callback = callback;
  }

  public static AbTestHelper getInstance(ResponseCallback<AbTestListMode> callback) {
    if (instance == null) {
      synchronized (AbTestHelper.class) {
        if (instance == null) {
          instance = new AbTestHelper(callback);
        }
      }
    }
    // The latest caller's callback gets the answer.
    instance.callback = callback;
    return instance;
  }

  public void fetchAbTests(String type, String version) {
    if (api == null) {
      api = new RemoteDataSource();
    }
    // A call during a request sends nothing, but its callback, set by getInstance, still receives
    // the running request's result.
    if (requesting) {
      return;
    }
    requesting = true;
    ((RemoteDataSource) api).fetchAbTestList(type, version,
        new ResponseCallback<AbTestListMode>() {
          @Override
          public void onSuccess(AbTestListMode response) {
            // The flag is cleared on every path, so a later call can fetch again.
            if (response == null || !response.isSuccess()) {
              requesting = false;
              return;
            }
            requesting = false;
            if (callback != null) {
              callback.onSuccess(response);
            }
          }

          @Override
          public void onFailure(HttpTask task, ErrorMessage errorMsg) {
            requesting = false;
            if (callback != null) {
              callback.onFailure(task, errorMsg);
            }
          }
        });
  }
}
