/*
 * Posts a config request. When the response is successful and has data, it stores is_new_user in
 * CollectConfig.IS_NEW_USER as the string true or false before passing the response on.
 */
package cn.lanvabex.lib.collect.helper;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.garbevel.library.net.callbacks.NetCallback;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.model.ConfigMode;
import cn.lanvabex.lib.collect.net.task.ConfigTask;
import cn.lanvabex.lib.collect.utils.LogUtils;

public class ConfigHelper {

  /**
   * fetch config and record whether the user is new
   */
  public static void fetchConfig(final NetCallback<ConfigMode> callback) {
    // Posts the config request; the result is reported to the callback argument.
    new ConfigTask(new NetCallback() {
      @Override
      public void onFailure(HttpTask task, ErrorMessage errorMsg) {
        LogUtils.logD("ConfigHelper", "onFailure");
        // A null callback is allowed; the request still runs and the new-user flag is still set on
        // success.
        if (callback != null) {
          callback.onFailure(task, errorMsg);
        }
      }

      @Override
      public void onSuccess(Object object) {
        // The raw result is cast, so the request must produce a ConfigMode.
        ConfigMode responseBody = (ConfigMode) object;
        if (responseBody.isSuccess() && responseBody.getData() != null) {
          CollectConfig.IS_NEW_USER = String.valueOf(responseBody.getData().isIs_new_user());
        }
        LogUtils.logD("ConfigHelper", "onSuccess");
        if (callback != null) {
          callback.onSuccess(responseBody);
        }
      }
    }).runPost();

  }

}
