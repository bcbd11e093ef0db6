/*
 * Singleton holding the network library's global settings and callbacks. Builder.build copies the
 * host, handlers and options into it, then runs init. init stores the context and flags,
 * configures OkGo with a download-style client, registers a connectivity receiver and starts the
 * OAID lookup. Static fields such as token, channel, product and oaid are exposed through static
 * getters, and destory clears the network callback and log flag and unregisters the receiver.
 */
package cn.garbevel.library.net;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.garbevel.library.net.broadcast.XngNetReceiver;
import cn.garbevel.library.net.callbacks.ApiHandler;
import cn.garbevel.library.net.callbacks.ErrorDataAdapter;
import cn.garbevel.library.net.callbacks.NetGeneralErrorCallback;
import cn.garbevel.library.net.callbacks.NetworkChangeCallback;
import cn.garbevel.library.net.utils.MiitHelper;
import cn.garbevel.library.net.utils.Util;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.OkUpload;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetLibary {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();// cpu数量
    /**
     * Starts at the CPU count plus one and is raised to 3 in initOkGo if lower: 1 CPU gives 2,
     * raised to 3; 8 CPUs give 9.
     */
    private static int CORE_POOL_SIZE = CPU_COUNT + 1;// 设置并发数
    private static boolean showLog = false;// 是否显示log日志信息
    private static String channel = "";
    private static String token = "";
    private static String x_token_id = "";
    private static String oaid = "";
    /**
     * Default product; init replaces it only with a non-empty value.
     */
    private static String product = "xng";
    private ApiHandler mApiHandler;
    private Context mContext;
    private Handler mHandler = null;
    private NetworkChangeCallback mIHNetworkChangeCallback;
    private ErrorMessage mErrorMessage;
    private ErrorDataAdapter mErrorDataAdapter;
    private XngNetReceiver mXngNetReceiver;
    private NetGeneralErrorCallback mNetGeneralErrorCallback;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and its constructor
     * binds mHandler to the main looper.
     */
    private static class SingletonHolder {
        static NetLibary instance = new NetLibary();
    }

    private NetLibary() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static NetLibary getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null when Builder.build ran without setApiHandler; HttpClientUtil checks for this before
     * adding LoginAuthenticator.
     */
    public ApiHandler getApiHandler() {
        return mApiHandler;
    }

    private void setApiHandler(ApiHandler apiHandler) {
        mApiHandler = apiHandler;
    }

    private void setErrorMessage(ErrorMessage errorMessage) {
        mErrorMessage = errorMessage;
    }

    private void setErrorDataAdapter(ErrorDataAdapter errorDataAdapter) {
        mErrorDataAdapter = errorDataAdapter;
    }

    public static String getUserToken() {
        return token;
    }

    /**
     * Maps null as well as empty to ""; getUserToken has no such mapping and returns whatever was
     * set.
     */
    public static String getX_token_id() {
        return TextUtils.isEmpty(x_token_id) ? "" : x_token_id;
    }

    public static void setUserToken(String token) {
        NetLibary.token = token;
    }

    public static void setX_token_id(String x_token_id) {
        NetLibary.x_token_id = x_token_id;
    }

    public void setSignHost(List<String> signHost) {
        Config.setSignHost(signHost);
    }

    public void addNetworkStatusChangedNotification(NetworkChangeCallback IHNetworkChangeCallback) {
        this.mIHNetworkChangeCallback = IHNetworkChangeCallback;
    }

    public void addPublicHead(Map<String, String> map) {
        Config.setPublicHead(map);
    }

    public void addNetGeneralErrorCallback(NetGeneralErrorCallback callback) {
        this.mNetGeneralErrorCallback = callback;
    }

    /**
     * Order matters: mContext must be set before registerBroastState and initMiit read it.
     * initOkGo casts the application context of the given Context to Application.
     */
    private void init(Context mContext, String channel, String product, boolean showLog) {
        this.mContext = mContext;
        // initOkGo builds a download-style client that never reads this flag, so it only affects
        // clients built afterwards, such as the shared one.
        NetLibary.showLog = showLog;
        if (!TextUtils.isEmpty(product)) {
            NetLibary.product = product;
        }
        // Unlike product, channel is overwritten even when the value is empty.
        setChannel(channel);
        // okgo
        initOkGo(mContext);
        registerBroastState();
        initMiit();
    }

    private void initMiit() {
        // Until this callback runs, getOaid returns the previous value, "" by default.
        MiitHelper appIdsHelper = new MiitHelper(deviceOaid -> {
            oaid = deviceOaid;
            Util.setNeedRefreshParam(true);
        });
        appIdsHelper.getDeviceIds(mContext);
    }

    public void setOaid(String oaid) {
        NetLibary.oaid = oaid;
    }

    public static String getOaid() {
        return oaid;
    }

    private void init(Context mContext, boolean showLog) {
        // Passes an empty channel, which is stored as "".
        init(mContext, "", showLog);
    }

    private void init(Context mContext, String channel, boolean showLog) {
        // Passes an empty product, which leaves the current product unchanged.
        init(mContext, channel, "", showLog);
    }

    /**
     * Collects settings without touching NetLibary until build, except setSignHost, which writes
     * Config immediately.
     */
    public static class Builder {
        private String channel = "";
        private String product = "";
        private boolean showLog = false;// 是否显示log日志信息
        private ApiHandler mApiHandler;
        private ErrorMessage mErrorMessage;
        private ErrorDataAdapter mErrorDataAdapter;
        private String HOST = "";

        public Builder setHOST(String HOST) {
            this.HOST = HOST;
            return this;
        }

        public Builder setApiHandler(ApiHandler apiHandler) {
            mApiHandler = apiHandler;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setErrorMessage(ErrorMessage errorMessage) {
            mErrorMessage = errorMessage;
            return this;
        }

        public Builder setErrorDataAdapter(ErrorDataAdapter errorDataAdapter) {
            mErrorDataAdapter = errorDataAdapter;
            return this;
        }

        public Builder setSignHost(List<String> signHost) {
            Config.setSignHost(signHost);
            return this;
        }

        public Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        public void build(Context mContext) {
            // The handlers are stored before init so they are in place for any client built
            // afterwards; a null here replaces any earlier handler.
            Config.setHOST(HOST);
            NetLibary.getInstance().setApiHandler(mApiHandler);
            NetLibary.getInstance().setErrorDataAdapter(mErrorDataAdapter);
            NetLibary.getInstance().setErrorMessage(mErrorMessage);
            // Calling build again re-runs init and reconfigures OkGo, but registerBroastState
            // returns early while a receiver is still registered.
            NetLibary.getInstance().init(mContext, channel, product, showLog);
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String chan) {
        channel = chan;
    }

    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }

    public ErrorDataAdapter getErrorDataAdapter() {
        return mErrorDataAdapter;
    }

    public Context getContext() {
        return mContext;
    }

    public NetworkChangeCallback getIHNetworkChangeCallback() {
        return mIHNetworkChangeCallback;
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void initOAIDEntry(Context context) {
    }

    private void initOkGo(Context context) {
        // Any exception, including a ClassCastException when the application context is not an
        // Application, is only logged, which can leave OkGo partly configured.
        try {
            // isDownload true yields a builder with only the SSL setup, so these 60-second
            // timeouts are the only ones on OkGo's client, and no header, retry or logging
            // interceptor applies.
            OkHttpClient.Builder builder = HttpClientUtil.getOkHttpClientBuilder(true, false);
            // 超时时间设置，60秒
            builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
            builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
            builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间
            // 配置okgo
            OkGo.getInstance().init((Application) context.getApplicationContext())                           //必须调用初始化
                    .setOkHttpClient(builder.build())                 //设置OkHttpClient
                    .setRetryCount(2);               //设置错误重试次数
            // Floor of 3 threads for the download pool, per the worked values on CORE_POOL_SIZE.
            if (CORE_POOL_SIZE < 3) {
                CORE_POOL_SIZE = 3;
            }
            OkDownload.getInstance()
                    .getThreadPool()
                    .setCorePoolSize(CORE_POOL_SIZE);//OkDownload 核心池的大小
            // Throws NullPointerException if OkUpload has no thread pool; the catch below logs it.
            Objects.requireNonNull(OkUpload.getInstance().getThreadPool());
        } catch (Exception e) {
            xLog.v(TAG, e.toString());
        }
    }

    /**
     * 网络状态变化广播
     */
    private void registerBroastState() {
        try {
            // Prevents a second registration while the current receiver is still registered.
            if (mXngNetReceiver != null) {
                return;
            }
            // With a null context nothing is registered and the field stays null, so a later init
            // can try again.
            if (getContext() != null) {
                IntentFilter filter = new IntentFilter();
                // wifi连接状态变化
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // wifi连接状态
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                //  网络状态变化，判断网络是否可用
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mXngNetReceiver = new XngNetReceiver();
                getContext().registerReceiver(mXngNetReceiver, filter);
            }
        } catch (Exception e) {
            xLog.e(NetLibary.TAG, e.toString());
        }
    }

    /**
     * mXngNetReceiver is cleared after unregistering, so a later init registers again.
     * Exceptions, including unregistering twice, are only logged.
     */
    public void destory() {
        try {
            mIHNetworkChangeCallback = null;
            // Only clients built after this see logging off; an existing client keeps its logging
            // interceptor.
            showLog = false;
            if (mXngNetReceiver != null && mContext != null) {
                mContext.unregisterReceiver(mXngNetReceiver);
                mXngNetReceiver = null;
            }
            // Removes every pending message and callback on the main-thread handler, including any
            // posted by other users of getHandler.
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            xLog.e(NetLibary.TAG, e.toString());
        }
    }

    public static boolean isShowLog() {
        return showLog;
    }

    public static String getProduct() {
        return product;
    }

    public NetGeneralErrorCallback getNetGeneralErrorCallback() {
        return mNetGeneralErrorCallback;
    }

    public final static String TAG = "xng_net";
}
