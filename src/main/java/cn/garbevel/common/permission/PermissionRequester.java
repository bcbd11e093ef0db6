/*
 * Requests runtime permissions through RxPermissions, hosted by either a Fragment or a
 * FragmentActivity, and reduces the outcome to one Boolean for a ResultCallback. Each method
 * subscribes an anonymous Observer that stores the emitted Boolean in onNext and delivers it once
 * when the stream terminates. An error is reported as false. The two methods differ only in the
 * host passed to the RxPermissions constructor, and either accepts a null callback.
 */
package cn.garbevel.common.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;

public class PermissionRequester {

    // 权限请求结果回调接口
    public  interface ResultCallback {
        void onResult(Boolean granted);
    }

    /**
     * Request 接口申请权限.
     *
     * @param context      上下文
     * @param permissions  权限组
     * @param callback     请求权限结果回调
     */
    public static void requestFromFragment(final Fragment context, final String[] permissions, final ResultCallback callback) {
        new RxPermissions(context).request(permissions).subscribe(new Observer() {
            // Starts as false, so a stream that completes without emitting reports the permissions
            // as denied.
            boolean granted = false;


            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Object aBoolean) {
                // Each emission overwrites the previous one, so if several values arrive only the
                // last reaches the callback.
                granted = (Boolean) aBoolean;
            }

            @Override
            public void onError(Throwable e) {
                // An error is reported as a denial. Under Rx rules onComplete never follows
                // onError, so the callback still fires at most once.
                if (callback != null) {
                    callback.onResult(Boolean.valueOf(false));
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onResult(Boolean.valueOf(granted));
                }
            }
        });

    }

    /**
     * Request 接口申请权限.
     *
     * @param context     上下文
     * @param permissions 权限组
     * @param callback    请求权限结果回调
     */
    public static void requestFromActivity(final FragmentActivity context, final String[] permissions, final ResultCallback callback) {
        // Same flow as requestFromFragment, with the activity as the RxPermissions host.
        new RxPermissions(context).request(permissions).subscribe(new Observer() {
            boolean granted = false;


            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Object aBoolean) {
                granted = (Boolean) aBoolean;
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onResult(Boolean.valueOf(false));
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onResult(Boolean.valueOf(granted));
                }
            }
        });

    }
}
