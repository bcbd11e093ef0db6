/*
 * Reads a response body as text, keeps it, and uses Gson to parse it into the type argument JM
 * that getProcessModelJM returns. JM is found by reflection on the generic superclass of the
 * runtime class. The task must therefore be a subclass that fixes JM, such as new
 * JSONHttpTask<Foo>(url, cb) {}; a plain instance fails that cast and reaches onException.
 */
package cn.garbevel.library.net.type;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.callbacks.NetCallback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 返回数据是JSONModel类型的任务
 * JSONModel:对应的json模型类
 *
 */
public class JSONHttpTask<JM> extends HttpTask {
    //创建对应的类JM
    protected JM mJSONModel = null;
    private String resultStr = "";

    public JSONHttpTask(String url, NetCallback<JM> callback) {
        super(url, callback);
    }

    @Override
    public JM getProcessModelJM() {
        return mJSONModel;
    }

    public String getResultStr() {
        return resultStr;
    }

    @Override
    public void processResponse(Response response) {
        //请求返回的数据，全部都是String类型
        String resultStr = "";
        if (response != null && response.body() != null) {
            try {
                resultStr = response.body().string();
                // Stored before parsing, so getResultStr still returns the raw body when the Gson
                // step throws.
                this.resultStr = resultStr;
                /**
                 * 获取JM的类型
                 */
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).
                        getActualTypeArguments()[0];

                /**
                 * 使用Gson将String转化为Model类
                 */
                mJSONModel = new Gson().fromJson(resultStr, type);
                onSuccess();
                xLog.v("xng_net","http url:" + response.request().url().toString());
                xLog.v("xng_net","http  response source:" + resultStr);
            } catch (Exception e) {
                onException(e);
                xLog.v("xng_net","process Response body to string error:" + e.toString());
            }
        } else {
            // A null response or body ends here with only a log line: neither onSuccess nor
            // onException is called.
            xLog.v("xng_net","process Response body is empty");
        }
    }
}
