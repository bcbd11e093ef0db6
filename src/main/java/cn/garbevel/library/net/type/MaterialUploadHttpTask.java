/*
 * Turns an upload response into a JM model built only from the response's ETag header; the body is
 * not read. The header value, or an empty string when it is absent, is wrapped as {"etag": value}
 * and parsed by Gson into JM, so JM needs a field named etag to receive it. As in JSONHttpTask, JM
 * comes from the generic superclass, so the task must be a subclass that fixes it.
 */
package cn.garbevel.library.net.type;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.callbacks.NetCallback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

public class MaterialUploadHttpTask<JM> extends HttpTask {
    //创建对应的类JM
    protected JM mJSONModel = null;

    public MaterialUploadHttpTask(String url, NetCallback<JM> callback) {
        super(url,  callback);
    }

    @Override
    public JM getProcessModelJM() {
        return mJSONModel;
    }

    @Override
    public void processResponse(Response response) {
        JSONObject object = null;
        if (response != null) {
            try {
                //从webserver返回的etag
                String etag = response.header("ETag", "");
                object = new JSONObject();
                object.put("etag",etag);

                /**
                 * 获取JM的类型
                 */
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).
                        getActualTypeArguments()[0];

                /**
                 * 使用Gson将String转化为Model类
                 */
                mJSONModel = new Gson().fromJson(object.toString(), type);
                onSuccess();
                xLog.v("xng_net","http response source:" + object.toString());
            } catch (Exception e) {
                onException(e);
                xLog.v("xng_net","process Response body to string error:" + e.toString());
            }
        } else {
            // Reached only when response is null; no callback runs.
            xLog.v("xng_net","process Response body is empty");
        }
    }
}
