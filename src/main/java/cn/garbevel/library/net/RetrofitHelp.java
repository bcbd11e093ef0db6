/*
 * Creates and caches Retrofit service implementations. createRetrofitFrom first looks up a service
 * by class name. Otherwise it asks InjectUtil for a host and reuses or builds a Retrofit for that
 * base URL, using the shared OkHttpClient, a Gson converter wrapped in
 * ErrorJsonLenientConverterFactory and an RxJava2 adapter. Services without a host use one
 * localhost Retrofit and are not cached. changeAnnotationValue rewrites a member of an annotation
 * instance through reflection.
 */
package cn.garbevel.library.net;

import android.text.TextUtils;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.gson.ErrorJsonLenientConverterFactory;
import cn.garbevel.library.net.gson.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelp {

    /**
     * Retrofit instances are cached by base URL. Service proxies are cached by fully qualified
     * class name.
     */
    private Map<String, Retrofit> retrofitPools = new HashMap<>();
    private Map<String, Proxy> retrofitClassPools = new HashMap<>();

    private static class SingletonHolder {
        private static final RetrofitHelp  instance = new RetrofitHelp ();
    }
    private RetrofitHelp() {
    }
    public static RetrofitHelp getInstance() {
        return RetrofitHelp.SingletonHolder.instance;
    }

    private Retrofit remoteRetrofit;
    private static final String LOCALHOST = "http://localhost";
    /**
     * Through createRetrofit this also stores the localhost Retrofit in retrofitPools.
     */
    private synchronized Retrofit getLocalRetrofit() {
        if (remoteRetrofit == null) {
            remoteRetrofit = createRetrofit(LOCALHOST);
        }
        return remoteRetrofit;
    }

    private Retrofit createRetrofit(String httpUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .addConverterFactory(
                        new ErrorJsonLenientConverterFactory(
                                    GsonConverterFactory.create(GsonUtils.gson())));
        // createWithScheduler makes the returned observables subscribe on Schedulers.io() by
        // default.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()));
        builder.client(HttpClientUtil.getHttpClient());
        Retrofit retrofit = builder.build();
        // The first instance per URL is kept; a later createRetrofit for the same URL returns a
        // new Retrofit that is not cached.
        if(!retrofitPools.containsKey(httpUrl)){
            retrofitPools.put(httpUrl, retrofit);
        }
        return retrofit;
    }

    private <T> T createRetrofitClass(Retrofit retrofit, Class<T> service) {
        Object createClass = retrofit.create(service);
        if(!retrofitClassPools.containsKey(service.getName())) {
            // The cast holds because Retrofit.create returns a java.lang.reflect.Proxy instance.
            retrofitClassPools.put(service.getName(), (Proxy) createClass);
        }
        return (T)createClass;
    }

    public synchronized <T> T createRetrofitFrom(Class<T> service) {
        // A hit returns the same proxy as before, keyed by the fully qualified class name, with no
        // host check.
        if(!retrofitClassPools.isEmpty()&&retrofitClassPools.containsKey(service.getName())){
            return (T)retrofitClassPools.get(service.getName());
        }
        String host = InjectUtil.getHost(service);
        if (!TextUtils.isEmpty(host)) {// 域名修改
            if(!retrofitPools.isEmpty()&&retrofitPools.containsKey(host)){
                Retrofit retrofit = retrofitPools.get(host);
                return createRetrofitClass(retrofit,service);
            }else {
                return createRetrofitClass(createRetrofit(host),service);
            }
        } else {
            // Not stored in retrofitClassPools, so each call for a hostless service creates a new
            // proxy.
            return getLocalRetrofit().create(service);
        }
    }

    public Object changeAnnotationValue(Annotation annotation, String key, Object newValue) throws Exception {
        // Requires a Proxy-backed annotation whose handler holds a memberValues map; otherwise
        // getInvocationHandler or the field lookup throws.
        Object handler = Proxy.getInvocationHandler(annotation);
        Field f;
        try {
            f = handler.getClass().getDeclaredField("memberValues");
        } catch (Exception e) {
            xLog.e(NetLibary.TAG, e.toString());
            throw new IllegalStateException(e);
        }
        f.setAccessible(true);
        Map<String, Object> memberValues = (Map<String, Object>)f.get(handler);
        Object oldValue = memberValues.get(key);
        // Replaces only an existing member with a value of the exact same class and returns the
        // old value; a missing key or a different class throws IllegalArgumentException, and a
        // null newValue throws NullPointerException when the key exists.
        if (oldValue != null && newValue.getClass() == oldValue.getClass()) {
            memberValues.put(key, newValue);
            return oldValue;
        }
        throw new IllegalArgumentException();
    }
}
