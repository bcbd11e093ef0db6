package cn.garbevel.library.net.callbacks;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;

/** Result of an HttpTask, delivered on the main thread. */
public interface NetCallback<T> {

    void onSuccess(T model);

    void onFailure(HttpTask task, ErrorMessage errorMsg);
}
