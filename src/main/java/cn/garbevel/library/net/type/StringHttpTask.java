/*
 * Reads the response body as plain text, stores it, and then calls onSuccess. Callbacks can read
 * that text through getResultStr or getProcessModelJM, which return the same string.
 */
package cn.garbevel.library.net.type;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.callbacks.NetCallback;

import okhttp3.Response;

public class StringHttpTask extends HttpTask {

    private String result = "";

    public StringHttpTask(String url, NetCallback callback) {
        super(url, callback);
    }

    public String getResultStr() {
        return result;
    }

    @Override
    public void processResponse(Response response) {
        if (response != null && response.body() != null) {
            try {
                result = response.body().string();
                xLog.v("xng_net","http response source:" + result);
                onSuccess();
            } catch (Exception e) {
                onException(e);
                xLog.v("xng_net","process Response body to string error:" + e.toString());
            }
        } else {
            // A null response or body only logs; no callback runs and the result stays the empty
            // string.
            xLog.v("xng_net","process Response body is empty");
        }
    }


    @Override
    public String getProcessModelJM() {
        return result;
    }
}
