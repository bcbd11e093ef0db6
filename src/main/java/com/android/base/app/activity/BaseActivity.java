package com.android.base.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.base.app.AppStates;
import com.android.base.app.ComponentInjector;
import com.android.base.app.ui.LoadingView;
import com.android.base.foundation.activity.DelegateHostActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import cn.garbevel.bxtapp.aichat.AichatUtils;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.utils.MmkvUtils;

/**
 * Activity基类: onPreCreate, the layout of getLayoutId (a layout id or a View), the status bar,
 * initServices and initView run in this order in onCreate; page enter and leave are reported under
 * getPageName; back is offered to the visible fragments first.
 */
public abstract class BaseActivity extends AppCompatActivity implements DelegateHostActivity, BackPressHandler, LoadingView {

    private LoadingView loadingView;

    /** The page the user came from, read once when this page first shows. */
    private String curFromPage = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        ComponentInjector injector = AppStates.getComponentInjector();
        if (injector != null) {
            injector.injectActivityDelegate(this);
        }
        Object layout = getLayoutId();
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        if (tintStatusBar()) {
            setupStatusBar(savedInstanceState);
        }
        initServices(savedInstanceState);
        initView(savedInstanceState);
    }

    /** Runs before super.onCreate. */
    protected void onPreCreate(@Nullable Bundle savedInstanceState) {
    }

    /** A layout id or a View; null sets no content. */
    @Nullable
    protected Object getLayoutId() {
        return null;
    }

    /** False keeps the status bar as it is (setupStatusBar is not called). */
    protected boolean tintStatusBar() {
        return true;
    }

    protected void setupStatusBar(@Nullable Bundle savedInstanceState) {
    }

    protected void initServices(@Nullable Bundle savedInstanceState) {
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    public String getPageName() {
        return "";
    }

    protected Map<String, String> setCollectData() {
        return new HashMap<>();
    }

    public String getCurFromPage() {
        return curFromPage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (curFromPage.isEmpty()) {
            String from = MmkvUtils.decodeString("from_page");
            curFromPage = from == null ? "" : from;
        }
        CollectManager.reportActivityEnter(getPageName(), "enter_page", setCollectData(), null, false, this);
    }

    @Override
    protected void onPause() {
        CollectManager.reportActivityLeave(getPageName(), "leave_page", setCollectData(), null, false, this);
        MmkvUtils.encode("from_page", getPageName());
        super.onPause();
    }

    /** Made once through AppStates.loadingViewFactory, like the fragments' one. */
    private LoadingView loadingView() {
        if (loadingView == null) {
            kotlin.jvm.functions.Function1<android.content.Context, LoadingView> factory = AppStates.getLoadingViewFactory();
            loadingView = factory == null ? null : factory.invoke(this);
            Objects.requireNonNull(loadingView, "you need to config LoadingViewFactory in AppStates");
        }
        return loadingView;
    }

    @Override
    public void showLoading(boolean cancelable) {
        loadingView().showLoading(cancelable);
    }

    @Override
    public void showLoadingWithMessage(CharSequence message, boolean cancelable, boolean hasBg) {
        loadingView().showLoadingWithMessage(message, cancelable, hasBg);
    }

    @Override
    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
    }

    @Override
    public void showToast(CharSequence message) {
        loadingView().showToast(message);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * A visible fragment that handles back consumes it; otherwise the activity goes back as usual.
     */
    @Override
    public boolean handleBackPress() {
        if (AichatUtils.hasVisibleFragment(getSupportFragmentManager())) {
            return true;
        }
        super.onBackPressed();
        return true;
    }
}
