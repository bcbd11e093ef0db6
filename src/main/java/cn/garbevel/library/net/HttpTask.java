/*
 * Sends one HTTP request through OkHttp and reports the outcome to a NetCallback. Parameters are
 * first collected into the inner HttpUriBuilder's three sorted maps: signed, body and query. One
 * of the run methods then turns them into a URL, a form body, a JSON body or a multipart body. A
 * subclass parses a successful response in processResponse and returns the model from
 * getProcessModelJM, which onSuccess hands to the callback; the two onException overloads turn
 * exceptions and non-2xx responses into ErrorMessage values. The latest Call, Request and Response
 * are kept in fields, so cancelTask, getUrl and getHttpCode only see the most recent attempt,
 * including a DNS retry.
 */
package cn.garbevel.library.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.garbevel.library.net.callbacks.CleanConnectCallback;
import cn.garbevel.library.net.callbacks.NetCallback;
import cn.garbevel.library.net.dns.XngDns;
import cn.garbevel.library.net.utils.HttpUtil;
import cn.garbevel.library.net.utils.NetworkUtil;
import cn.garbevel.library.net.utils.StringEncrypt;
import cn.garbevel.library.net.utils.Util;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.charset.CharacterCodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class HttpTask {

    private static final String TAG = "xng_net";

    /**
     * Set once in the constructor from Util.getCurrentTimeStamp and protected so subclasses can
     * read it; nothing in this class reads it.
     */
    protected String taskTimeStamp;
    protected HttpUriBuilder mBuilder;

    /**
     * May be null; every notifying path checks it first, so a task without a callback still runs
     * its request but reports nothing.
     */
    private NetCallback iNativeCallback;

    /**
     * Overwritten by every run method and by retryChangeDNS, so cancelTask and isTaskRuning only
     * act on the latest call.
     */
    private Call mCall;
    private Request mRequest;
    /**
     * Last response received; retryChangeDNS reports it as the failure when cleaning the
     * connection pool fails.
     */
    private Response mResponse;
    /**
     * JSON text sent by runPost, runPostSync and runPut; stays empty for GET, form and upload
     * runs.
     */
    private String mPostArgument = "";
    /**
     * Stays 0 until runPost, runPut, runPostSync or runByteSyncUpload receives a response; runGet,
     * runFormPost and the uploads never set it.
     */
    private int mHttpCode = 0;
    /**
     * Filled with the IOException text or the failed response's text by the POST/PUT paths and
     * runByteSyncUpload.
     */
    private String mOkError = "";

    /**
     * All three maps are TreeMaps, so keys are always iterated in alphabetical order, which keeps
     * URLs, bodies and the sign input in a stable order for the same parameters.
     */
    public class HttpUriBuilder {
        private String mBaseUrl;
        private Map<String, Object> mParams;
        private Map<String, Object> mSignParams;
        private Map<String, Object> mQueries;

        /**
         * The constructor seeds mParams with "log" and "token", so body and GET requests carry
         * both unless they are overwritten or removeAllParams clears them.
         */
        public HttpUriBuilder(String url) {
            mSignParams = new TreeMap<>();
            mParams = new TreeMap<>();
            mQueries = new TreeMap<>();
            mBaseUrl = url;

            //添加日志参数
            Object logObj = Util.getPublicParam();
            // addLogExt and addPage only modify this value when it is a JSONObject; any other type
            // makes both silent no-ops.
            addParams("log", logObj);

            // 设置token为自动
            addParams("token", NetLibary.getUserToken());
        }

        // Masks the user token before the text is written to the log
        private String hideToken(String text) {
            // Returns the text unchanged when the token is missing, not a String or empty;
            // otherwise every occurrence is replaced, e.g. token "abc" turns "token=abc&a=1" into
            // "token=***&a=1".
            Object token = mParams.get("token");
            if (text == null || !(token instanceof String) || TextUtils.isEmpty((String) token)) {
                return text;
            }
            return text.replace((String) token, "***");
        }

        /**
         * The map is turned into JSON by Gson and parsed back into a JSONObject stored under
         * "ext", replacing any earlier ext; a null map is ignored and parse errors are only
         * logged.
         */
        public void addLogExt(Map ext) {
            try {
                if (mParams.get("log") instanceof JSONObject && ext != null) {
                    Gson gson = new Gson();
                    String extJson = gson.toJson(ext);
                    JSONObject jsonExt = new JSONObject(extJson);
                    ((JSONObject) mParams.get("log")).put("ext", jsonExt);
                }
            } catch (Exception e) {
                xLog.e(TAG, "put log to ext error:" + e);
            }
        }

        /**
         * Writes "page" into the same log object, overwriting an earlier page; errors are logged,
         * not thrown.
         */
        @Deprecated
        public void addPage(String page) {
            try {
                if (mParams.get("log") instanceof JSONObject) {
                    ((JSONObject)mParams.get("log")).put("page", page);
                }
            } catch (Exception e) {
                xLog.e(TAG, "put log to page error:" + e);
            }
        }

        /**
         * Same key replaces the old value, so callers can override the seeded "log" or "token".
         */
        public void addParams(String key, Object value) {
            mParams.put(key, value);
        }

        public void addQuery(String key, String value) {
            mQueries.put(key, value);
        }

        public void addSigParams(String key, Object value) {
            mSignParams.put(key, value);
        }

        public String buildGetRequest() {
            return buildUrlWithParam(mParams);
        }

        /**
         * Every sign param and every param except "log" must hold a String, because each value is
         * cast before it is added as a form part. No "sign" field is added here, unlike in
         * buildPostBody.
         */
        public void buildMultipartBody(MultipartBody.Builder bodyBuilder) {
            Iterator<String> itr = mSignParams.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                bodyBuilder.addFormDataPart(key, (String)mSignParams.get(key));
            }

            itr = mParams.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();

                // "log" is skipped since it is normally a JSONObject and would fail the String
                // cast.
                if (!key.equals("log")) {
                    bodyBuilder.addFormDataPart(key, (String)mParams.get(key));
                }

            }
        }

        /**
         * The field order is sign params, then "sign" (only when there are sign params), then
         * params. Sign param values are cast to String; params are sent as their text.
         */
        public RequestBody buildPostBody() {
            FormBody.Builder builder = new FormBody.Builder();

            Iterator<String> itr = mSignParams.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();

                builder.add(key, (String)mSignParams.get(key));
            }

            // getSign returns "" when there are no sign params, so the sign field is only sent
            // when something was signed; it is computed twice here.
            if (!TextUtils.isEmpty(getSign())) {
                builder.add("sign", getSign());
            }

            // String.valueOf turns a null value into the text "null", so a param set to null is
            // sent as that word rather than omitted.
            itr = mParams.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();

                // "log" is a JSONObject: it goes as its JSON text.
                builder.add(key, String.valueOf(mParams.get(key)));
            }

            // Logged only when the library's log switch is on, with the token masked.
            if (NetLibary.isShowLog()) {
                xLog.v(TAG, "postData-> signParams:" + Util.mapToJson(mSignParams) + " extParams:" + hideToken(Util.mapToJson(mParams)));
            }

            return builder.build();
        }

        /**
         * Builds one flat JSON object: sign params, then "sign", then params. Strings, boxed
         * numbers and org.json values are stored as they are, while other objects are converted
         * through Gson. The method always returns the JSON text, even when an error stopped it
         * part way through.
         */
        public String buildPostJson() {
            JSONObject json = new JSONObject();

            try {
                Iterator<String> itr = mSignParams.keySet().iterator();
                while (itr.hasNext()) {
                    String key = itr.next();

                    json.put(key, mSignParams.get(key));
                }

                if (!TextUtils.isEmpty(getSign())) {
                    json.put("sign", getSign());
                }

                if (!mParams.isEmpty()) {
                    itr = mParams.keySet().iterator();

                    Gson gson = new Gson();
                    while (itr.hasNext()) {
                        String key = itr.next();

                        Object value = mParams.get(key);
                        // org.json drops a key whose value is put as null, so null is replaced by
                        // "" to keep the field in the body.
                        if (value == null) {
                            value = "";
                        }

                        // Boolean is not in this list: Gson gives "true", JSONObject("true")
                        // throws, and the catch below stores the raw Boolean instead.
                        if (value instanceof String ||
                                value instanceof Integer ||
                                value instanceof JSONObject ||
                                value instanceof JSONArray ||
                                value instanceof Long ||
                                value instanceof Float ||
                                value instanceof Double) {
                            json.put(key, value);
                        } else {
                            try {
                                String valueStr = gson.toJson(value);
                                // Collections and arrays become JSONArray and other objects
                                // JSONObject, e.g. a List of 1 and 2 becomes the array [1,2]
                                // rather than its toString text.
                                if (value instanceof Collection || value.getClass().isArray()) {
                                    json.put(key, new JSONArray(valueStr));
                                }else {
                                    json.put(key, new JSONObject(valueStr));
                                }
                            } catch (Exception e1) {
                                // Fallback when the Gson text is not valid JSON of the expected
                                // kind; org.json then stores the raw object.
                                json.put(key, mParams.get(key));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                xLog.e(TAG, "json create error:" + e);
            }

            String jsonStr = json.toString();
            // Always logged, unlike buildPostBody, which checks the log switch; the token is
            // masked either way.
            xLog.v(TAG, "post json->" + hideToken(jsonStr));
            return jsonStr;
        }

        /**
         * POST and PUT put only the query map into the URL, because the other params travel in the
         * JSON body.
         */
        public String buildPostUrl() {
            return buildUrlWithParam(mQueries);
        }

        public String buildPutUrl() {
            return buildUrlWithParam(mQueries);
        }

        /**
         * With sign params the result is base + "?" + sorted sign params + "&sign=" + encoded
         * sign, followed by "&" and the extra params. Without sign params it is base + "?" + the
         * extra params. A trailing "?" is trimmed, so base with nothing to add comes back as just
         * base.
         */
        private String buildUrlWithParam(Map<String, Object> extParams) {
            String uri = "";

            try {
                if (!mSignParams.isEmpty()) {
                    String beforeSign = HttpUtil.sortParam(true, mSignParams);
                    uri = mBaseUrl + "?" + beforeSign + "&sign=" + Util.URLEncode(getSign());
                } else {
                    uri = mBaseUrl + "?";
                }

                String extUri = HttpUtil.extParamToUri(extParams);
                if (!TextUtils.isEmpty(extUri)) {
                    if (!mSignParams.isEmpty()) {
                        uri += "&" + extUri;
                    } else {
                        uri += extUri;
                    }
                }

                // uri always ends with at least "?" or a parameter at this point, so it is never
                // empty here.
                char end = uri.charAt(uri.length() - 1);
                if ('?' == end) {
                    uri = uri.substring(0, uri.length() - 1);
                }

                xLog.v(TAG, "httptask mRequest url:" + hideToken(uri));
            } catch (Exception e) {
                xLog.e(TAG, "httptask build mRequest url error:" + e);
            }

            return uri;
        }

        /**
         * Signs only mSignParams, never the plain params or queries. The sort here uses the false
         * flag while the URL uses the true flag, so the two sorted strings may differ.
         */
        public String getSign() {
            if (mSignParams.isEmpty()) {
                return "";
            }

            String beforeSign = HttpUtil.sortParam(false, mSignParams);

            return HttpUtil.buildAppParamSign(beforeSign);
        }

        /**
         * Also removes the "log" and "token" entries that the constructor seeded.
         */
        public void removeAllParams() {
            mSignParams.clear();
            mParams.clear();
            mQueries.clear();
        }
    }

    /**
     * The builder exists from construction on, so parameters can be added any time before a run
     * method is called.
     */
    public HttpTask(String url, NetCallback callback) {
        iNativeCallback = callback;
        mBuilder = new HttpUriBuilder(url);
        taskTimeStamp = Util.getCurrentTimeStamp();
    }

    /**
     * Only codes 410 and 100201 reach the library's general error callback, and only if one is
     * registered. This is called with HTTP status codes and also with the model's getRet value
     * from onSuccess.
     */
    private void interceptorGlobalError(int code) {
        if (code == 410 || code == 100201) {
            if (NetLibary.getInstance().getNetGeneralErrorCallback() != null) {
                ErrorMessage errorResult = new ErrorMessage();
                errorResult.setCodeMessage(code);
                NetLibary.getInstance().getNetGeneralErrorCallback().onFailure(errorResult);
            }
        }
    }

    public void addLogExtParams(Map log_ext) {
        mBuilder.addLogExt(log_ext);
    }

    @Deprecated
    public void addPageParams(String page) {
        mBuilder.addPage(page);
    }

    public void addParams(String key, Object value) {
        mBuilder.addParams(key, value);
    }

    public void addQueries(String key, String value) {
        mBuilder.addQuery(key, value);
    }

    public void addSignParams(String key,Object value){
        mBuilder.addSigParams(key, value);
    }

    /**
     * Does nothing before any run; exceptions from cancel are swallowed. After a DNS retry it
     * cancels the retry call, because mCall was replaced.
     */
    public void cancelTask() {
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
            }
        }
    }

    public String getArgument() {
        return mPostArgument;
    }

    public HttpUriBuilder getBuilder() {
        return mBuilder;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    /**
     * onSuccess calls this up to three times, on different threads when a handler exists, so it
     * must return a stored result rather than build a new one.
     */
    public abstract <T> T getProcessModelJM();

    public String getOkError() {
        return mOkError;
    }

    public Request getRequest() {
        return mRequest;
    }

    public Response getResponse() {
        return mResponse;
    }

    /**
     * Returns "" until a run method has built a request.
     */
    public String getUrl() {
        if (mRequest == null || mRequest.url() == null) {
            return "";
        }
        return mRequest.url().toString();
    }

    /**
     * OkHttp's isExecuted stays true once the call was executed or enqueued, so this also reports
     * true after the call has finished.
     */
    public boolean isTaskRuning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Called only with successful (2xx) responses, on OkHttp's callback thread for enqueued calls
     * and on the caller's thread for the synchronous runs.
     */
    public abstract void processResponse(Response response);

    /**
     * Maps the exception type to a negative code and its text to the ext message, then calls
     * onFailure on the library handler when one exists. A null exception yields a bare
     * ErrorMessage; a type with no match keeps the default code and only gets the text.
     */
    public void onException(final Exception e) {
        if (iNativeCallback != null) {
            final ErrorMessage result = new ErrorMessage();
            if (null != e) {
                // SocketTimeoutException extends InterruptedIOException, so it must be tested
                // before that branch to get -998 instead of -995.
                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                    result.setCodeMessage(-998);
                } else if (e instanceof CharacterCodingException) {
                    result.setCodeMessage(-997);
                } else if (e instanceof ConnectException) {
                    result.setCodeMessage(-996);
                } else if (e instanceof InterruptedIOException) {
                    result.setCodeMessage(-995);
                } else if (e instanceof NoRouteToHostException) {
                    result.setCodeMessage(-994);
                } else if (e instanceof ProtocolException) {
                    result.setCodeMessage(-993);
                } else if (e instanceof SSLException) {
                    result.setCodeMessage(-992);
                } else if (e instanceof UnknownServiceException) {
                    result.setCodeMessage(-991);
                }

                result.setExtMessage(e.toString());
            }
            // With a handler the failure is delivered on the handler's thread; without one it runs
            // on the current thread, which is OkHttp's thread for enqueued calls.
            if (NetLibary.getInstance().getHandler() != null) {
                NetLibary.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        iNativeCallback.onFailure(HttpTask.this, result);
                    }
                });
            } else {
                iNativeCallback.onFailure(HttpTask.this, result);
            }
        }
    }

    /**
     * First checks the model's code: if the model is neither null nor a String, its public
     * getRet() is called reflectively and the returned Integer goes to interceptorGlobalError. A
     * missing method or a null or non-Integer return is only logged, and the callback still runs.
     */
    public void onSuccess() {
        try {
            Object object = getProcessModelJM();
            if (object != null && !(object instanceof String)) {
                Method method = object.getClass().getMethod("getRet");
                Object code = method.invoke(object);
                int current = (Integer) code;
                interceptorGlobalError(current);
            }
        } catch (Exception e) {
            xLog.e(TAG, "check codee error:" + e);
        }

        // A null model is reported as failure code -990 instead of calling onSuccess with null.
        if (iNativeCallback != null) {
            if (NetLibary.getInstance().getHandler() != null) {
                NetLibary.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The model is read again inside the runnable, so it reflects its state
                        // when the handler runs.
                        if (getProcessModelJM() != null) {
                            iNativeCallback.onSuccess(getProcessModelJM());
                        } else {
                            ErrorMessage errorResult = new ErrorMessage();
                            errorResult.setCodeMessage(-990);
                            iNativeCallback.onFailure(HttpTask.this, errorResult);
                        }
                    }
                });
            } else {
                if (getProcessModelJM() != null) {
                    iNativeCallback.onSuccess(getProcessModelJM());
                } else {
                    ErrorMessage errorResult = new ErrorMessage();
                    errorResult.setCodeMessage(-990);
                    iNativeCallback.onFailure(HttpTask.this, errorResult);
                }
            }
        }
    }

    /**
     * Sends the status code to the global interceptor first, then reports code, message and
     * response text as a failure.
     */
    public void onException(final Response response) {
        interceptorGlobalError(response.code());

        if (iNativeCallback != null) {
            final ErrorMessage result = new ErrorMessage();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setExtMessage(response.toString());

            if (NetLibary.getInstance().getHandler() != null) {
                NetLibary.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        iNativeCallback.onFailure(HttpTask.this, result);
                    }
                });
            } else {
                iNativeCallback.onFailure(HttpTask.this, result);
            }
        }
        // The response is closed right after the ErrorMessage is filled, which is fine because the
        // posted runnable only uses that ErrorMessage.
        response.close();
    }

    /**
     * Cleans the connection pool, and only if that succeeds records the url through
     * XngDns.addErrorUrlToList and sends the same request again on a new call. The retry's result
     * goes straight to processResponse or onException with no further retry. If cleaning fails,
     * the last response is reported if there is one; otherwise an IOException is reported.
     */
    public void retryChangeDNS(final Request request, final String url){
        try{
            HttpClientUtil.cleanConnectPool(new CleanConnectCallback() {
                @Override
                public void cleanFinish(boolean isSuccess) {

                    if (isSuccess){

                        XngDns.addErrorUrlToList(url);
                        // Replacing mCall lets cancelTask reach the retry.
                        mCall = HttpClientUtil.getHttpClient().newCall(request);
                        mCall.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                onException(e);
                            }

                            @Override
                            public void onResponse(Call call, final Response response) {
                                if (response.isSuccessful()) {
                                    processResponse(response);
                                } else{
                                    onException(response);
                                }
                            }
                        });
                    }else if (mResponse != null) {
                        onException(mResponse);
                    }else{
                        onException(new IOException("clean connect pool failed"));
                    }
                }
            });

        }catch (Exception e){
            onException(e);
        }
    }

    /**
     * The file must decode to a bitmap: BitmapFactory.decodeFile returns null when it cannot, and
     * that value is passed on unchanged.
     */
    public void runBitmapUpload(String filePath, int quality) {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        runBitmapUpload(bm,quality);
    }

    /**
     * 二进制同步上传
     * @param byte_array
     * @param headMap
     */
    public ErrorMessage runByteSyncUpload(String method, byte[] byte_array, HashMap<String, Object> headMap){

        // Without headers no request is sent; the returned error carries only a message. A non-2xx
        // response is returned as an ErrorMessage. Success returns null, and so does an exception,
        // which is also reported through onException.
        if (headMap == null || headMap.isEmpty()) {
            ErrorMessage errorResult = new ErrorMessage();
            errorResult.setMessage("head is empty");
            return errorResult;
        }

        // The Content-Type header, when present, sets the body's media type, with
        // application/octet-stream as the default; it is also sent again as a header by the loop
        // below.
        String contentType = (String) headMap.get("Content-Type");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(
                        TextUtils.isEmpty(contentType) ? "application/octet-stream"
                                : contentType),
                byte_array);

        Request.Builder reqbuilder = new Request.Builder().url(mBuilder.mBaseUrl).header("User-Agent", Util.packUserAgent());
        // method must be non-null; "put" in any case selects PUT, and any other value selects
        // POST.
        if (method.equalsIgnoreCase("put")) {
            reqbuilder.put(requestBody);
        } else {
            reqbuilder.post(requestBody);
        }

        Iterator<String> iterator = headMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = headMap.get(key);
            // addHeader keeps earlier values, and each value is sent as its String.valueOf text.
            reqbuilder.addHeader(key, String.valueOf(value));
        }
        // The same LONG_TIMEOUT marker header is sent by the download and the other upload
        // requests.
        reqbuilder.addHeader("LONG_TIMEOUT", "true");
        mRequest = reqbuilder.build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mResponse = mCall.execute();
            mHttpCode = mResponse.code();

            if (mResponse.isSuccessful()) {
                processResponse(mResponse);
            } else {
                mOkError = mResponse.toString();
                ErrorMessage errorResult = new ErrorMessage();
                if (null != mResponse) {
                    interceptorGlobalError(mResponse.code());
                    errorResult.setCode(mResponse.code());
                    errorResult.setMessage(mResponse.message());
                    errorResult.setExtMessage(mResponse.toString());
                }
                mResponse.close();
                return errorResult;
            }

        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }

        return null;
    }

    /**
     * Blocking GET with every param in the URL. It returns the whole body as bytes, or null for a
     * non-2xx response, a missing body or an exception. The callback is never notified, and errors
     * are only logged.
     */
    public byte[] runDownload() {
        mRequest = new Request.Builder().url(mBuilder.buildGetRequest()).header("User-Agent", Util.packUserAgent()).addHeader("LONG_TIMEOUT", "true").build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            Response response = mCall.execute();
            xLog.v(TAG, "onResponse result: " + response.code());
            mResponse = response;

            if (response.isSuccessful() && response.body() != null) {
                return response.body().bytes();
            }
            response.close();
        } catch (Exception e) {
            xLog.e(TAG, "httptask execute:" + e);
        }
        return null;
    }




    /**
     * Multipart upload of the file under "file" with its own name, plus a token part and the
     * builder's params, sent asynchronously. Failures are reported directly and never go through
     * the DNS retry.
     */
    public void runFileUpload(String filePath){
        File file = new File(filePath);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        String token = NetLibary.getUserToken();

        multipartBuilder.addFormDataPart("token" , token);
        multipartBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        mBuilder.buildMultipartBody(multipartBuilder);

        MultipartBody requestBody = multipartBuilder.build();
        mRequest = new Request.Builder().url(mBuilder.mBaseUrl).header("User-Agent", Util.packUserAgent()).post(requestBody).addHeader("LONG_TIMEOUT", "true").build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    xLog.v(TAG, "httptask:" + e.toString());
                    onException(e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    xLog.v(TAG, "onResponse result: " + response.code());
                    mResponse = response;

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else{
                        onException(response);
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "runFileUpload error:" + e);
        }
    }

    /**
     * Form-encoded POST to the bare base URL, sent asynchronously with no network check first. All
     * params, "log" included, go in the body.
     */
    public void runFormPost() {
        RequestBody body = mBuilder.buildPostBody();
        mRequest = new Request.Builder().url(mBuilder.mBaseUrl).header("User-Agent", Util.packUserAgent()).post(body).build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " exception: " + e.toString());

                    // When Config.isIPV4() is true, a failure starts retryChangeDNS instead of
                    // being reported, and the retry reports its own outcome.
                    if(Config.isIPV4()){
                        retryChangeDNS(mRequest,mBuilder.mBaseUrl);
                    }else {
                        onException(e);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " response code: " + response.code());
                    mResponse = response;

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else{
                        // A non-2xx response is treated like a network failure here: with IPv4 it
                        // is retried once instead of being reported.
                        if(Config.isIPV4()){
                            retryChangeDNS(mRequest,mBuilder.mBaseUrl);
                        }else {
                            onException(response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }
    }

    /**
     * All params, including the "log" JSON and the token, are encoded into the URL; url is kept
     * final so the retry can reuse it.
     */
    public void runGet() {
        final String url = mBuilder.buildGetRequest();
        mRequest = new Request.Builder().url(url).header("User-Agent", Util.packUserAgent()).build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    xLog.v(TAG, "httptask:" + e.toString());
                    if(Config.isIPV4()) {
                        retryChangeDNS(mRequest, url);
                    }else {
                        onException(e);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    mResponse = response;
                    xLog.v(TAG, "onResponse result code: " + response.code());

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else{
                        if (Config.isIPV4()) {
                            retryChangeDNS(mRequest, url);
                        }else {
                            onException(response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }
    }

    public void runPost() {
        // Without a network connection, it reports an UnknownHostException at once (code -998) and
        // sends nothing.
        if (!NetworkUtil.isConnected()) {
            onException(new UnknownHostException());
            return;
        }

        // The body must be built before the header below, because the Content-MD5 header is
        // StringEncrypt.simpleEncrypt of this exact text. The URL carries only the sign params,
        // the sign and the queries.
        mPostArgument = mBuilder.buildPostJson();
        String url = mBuilder.buildPostUrl();
        mRequest = new Request.Builder().url(url)
                .addHeader("User-Agent", Util.packUserAgent())
                .addHeader("Content-MD5", StringEncrypt.simpleEncrypt(mPostArgument))
                .post(RequestBody.create(Config.MEDIA_TYPE_TEXT, mPostArgument)).build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " exception: " + e.toString());
                    // The error text is stored before any retry, so getOkError keeps the first
                    // failure even if the retry succeeds.
                    mOkError = e.toString();
                    if (Config.isIPV4()) {
                        retryChangeDNS(mRequest, mBuilder.mBaseUrl);
                    }else {
                        onException(e);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " response code: " + response.code() + " msg:" + response.message());
                    mResponse = response;
                    mHttpCode = response.code();

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Config.isIPV4()) {
                            retryChangeDNS(mRequest, mBuilder.mBaseUrl);
                        }else {
                            onException(response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }
    }

    /**
     * Blocking version of runPost that is never retried. It returns null on success and also when
     * an exception is thrown; that exception is only logged and not sent to the callback. A
     * non-2xx response is returned as an ErrorMessage.
     */
    public ErrorMessage runPostSync() {
        if (!NetworkUtil.isConnected()) {
            ErrorMessage errorResult = new ErrorMessage();
            // -998 matches the code onException gives to UnknownHostException, so the return value
            // and the callback report the same failure.
            errorResult.setCodeMessage(-998);
            onException(new UnknownHostException());
            return errorResult;
        }

        mPostArgument = mBuilder.buildPostJson();
        String url = mBuilder.buildPostUrl();
        mRequest = new Request.Builder().url(url)
                .addHeader("User-Agent", Util.packUserAgent())
                .addHeader("Content-MD5", StringEncrypt.simpleEncrypt(mPostArgument))
                .post(RequestBody.create(Config.MEDIA_TYPE_TEXT, mPostArgument)).build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mResponse = mCall.execute();
            mHttpCode = mResponse.code();

            if (null != mResponse && mResponse.isSuccessful()) {
                processResponse(mResponse);
            } else {

                mOkError = mResponse.toString();

                ErrorMessage errorResult = new ErrorMessage();
                if (null != mResponse) {
                    interceptorGlobalError(mResponse.code());
                    errorResult.setCode(mResponse.code());
                    errorResult.setMessage(mResponse.message());
                    errorResult.setExtMessage(mResponse.toString());
                }
                mResponse.close();

                return errorResult;
            }
        } catch (Exception e) {
            xLog.e(TAG, "httptask sync:" + e.toString());
        }

        return null;
    }

    /**
     * Same as runPost but with PUT, using the same query-only URL. When offline it also shows a
     * short toast if the library has a context.
     */
    public void runPut() {
        if (!NetworkUtil.isConnected()) {
            onException(new UnknownHostException());
            if (NetLibary.getInstance().getContext() != null) {
                Toast.makeText(NetLibary.getInstance().getContext() , "当前网络不可用" , Toast.LENGTH_SHORT).show();
            }
            return;
        }

        mPostArgument = mBuilder.buildPostJson();
        String url = mBuilder.buildPutUrl();
        mRequest = new Request.Builder().url(url)
                .addHeader("User-Agent", Util.packUserAgent())
                .addHeader("Content-MD5", StringEncrypt.simpleEncrypt(mPostArgument))
                .put(RequestBody.create(Config.MEDIA_TYPE_TEXT, mPostArgument)).build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " exception: " + e.toString());
                    mOkError = e.toString();
                    if (Config.isIPV4()) {
                        retryChangeDNS(mRequest, mBuilder.mBaseUrl);
                    }else {
                        onException(e);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    xLog.v(TAG, "httptask url:" + mRequest.toString() + " response code: " + response.code() + " msg:" + response.message());
                    mResponse = response;
                    mHttpCode = response.code();

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Config.isIPV4()) {
                            retryChangeDNS(mRequest, mBuilder.mBaseUrl);
                        }else {
                            onException(response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }
    }

    /**
     * bitmap must be non-null. It is compressed as JPEG at the given quality (0 to 100 on Android)
     * into memory, then sent with the image/jpg type under the name "upload.png". The token and
     * the builder's params are added as in runFileUpload.
     */
    public void runBitmapUpload(Bitmap bitmap, int quality){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap sizebitmap = bitmap;
        sizebitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] byte_array = out.toByteArray();
        RequestBody requestBody=RequestBody.create(MediaType.parse("image/jpg"),byte_array);

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        String token = NetLibary.getUserToken();

        multipartBuilder.addFormDataPart("token" , token);
        multipartBuilder.addFormDataPart("file","upload.png",requestBody);
        mBuilder.buildMultipartBody(multipartBuilder);

        MultipartBody multipartBody=multipartBuilder.build();
        mRequest = new Request.Builder().url(mBuilder.mBaseUrl).header("User-Agent", Util.packUserAgent()).post(multipartBody).addHeader("LONG_TIMEOUT", "true").build();

        try {
            mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    xLog.v(TAG, "httptask:" + e.toString());
                    onException(e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    xLog.v(TAG, "onResponse result: " + response.code());
                    mResponse = response;

                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else{
                        onException(response);
                    }
                }
            });
        } catch (Exception e) {
            xLog.e(TAG, "httptask:" + e.toString());
            onException(e);
        }
    }

}
