/*
 * A base Fragment that passes each lifecycle callback, permission result and activity result to a
 * FragmentDelegates group, shows loading and toasts through a LoadingView built on first use, and
 * reports page enter and leave events to CollectManager. Exposure tracking keeps two flags,
 * resumed and hidden. onResume posts a PageResumeTask with a 100 ms delay, while onPause and
 * onHiddenChanged(true) report a leave and store pageName under "from_page". A later page reads
 * that value once into fromPage. onViewCreated is final: it runs initView and initScale only when
 * viewHelper allows, then always notifies the delegates and calls onPostInit.
 */
package com.android.base.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import cn.garbevel.bxtapp.aichat.hasVisibleChildFragment
import cn.lanvabex.lib.collect.CollectManager
import cn.lanvabex.lib.collect.utils.MmkvUtils
import com.android.base.R
import com.android.base.app.AppStates
import com.android.base.app.activity.BackPressHandler
import com.android.base.app.fragment.animation.FragmentAnimator
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.app.ui.LoadingView
import com.android.base.foundation.fragment.DelegateHostFragment
import com.android.base.foundation.fragment.FragmentDelegate
import com.android.base.utils.android.ScreenAdapter
import com.android.base.utils.android.immersive.ImmersiveUtils
import timber.log.Timber
import java.util.HashMap
import java.util.Objects

/**
 * Fragment基类
 */
open class BaseFragment : Fragment(), LoadingView,
    BackPressHandler, DelegateHostFragment, LifecycleOwner {

    /**
     * Built lazily on first use, so the group exists before the first lifecycle callback or
     * addDelegate call reaches it.
     */
    private val fragmentDelegates: FragmentDelegates by lazy {
        FragmentDelegates(this)
    }

    /**
     * Read from "fragment_state_key" in onCreate and put back under the same key in
     * onSaveInstanceState, so it carries across repeated recreations.
     */
    private var savedState: Bundle? = null

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    private val logTag: String
        get() = javaClass.simpleName

    private val viewHelper = FragmentViewHelper()

    private var animatorHelper: FragmentAnimator? = null //配置动画

    /**
     * When false, onResume, onPause and onHiddenChanged skip all reporting and leave the resumed
     * and hidden flags untouched.
     */
    var openCollect = true //控制曝光统计开关

    open val pageName: String
        get() = ""

    /**
     * Filled only while empty, so the value read on the first visible onResume stays for the
     * fragment's lifetime.
     */
    var fromPage = "" //上一个页面
        private set

    private var loadingView: LoadingView? = null

    /**
     * Built on first access from AppStates.loadingViewFactory using requireContext(), so it must
     * be used while attached. A missing factory, or one that returns null, makes requireNonNull
     * throw with the given message.
     */
    private val loadingViewInstance: LoadingView
        get() {
            if (loadingView == null) {
                val factory = AppStates.loadingViewFactory
                loadingView = factory?.invoke(requireContext())
                Objects.requireNonNull(loadingView, "you need to config LoadingViewFactory in Sword or implement onCreateLoadingView.")
            }
            return loadingView!!
        }

    /**
     * Posting lets NavBarPadder measure the bar's on-screen position after layout.
     */
    fun applyNavBarPadding(navBar: View) {
        navBar.post(NavBarPadder(navBar))
    }

    /**
     * 返回仍然存活的Activity，否则返回null
     */
    val activityIfAlive: FragmentActivity?
        get() {
            val activity = activity
            return if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity
            } else null
        }


    /**
     * Returns true only when isFullScreen() or hasVisibleChildFragment() holds; an exception from
     * either check is swallowed and yields false.
     */
    override fun handleBackPress(): Boolean {
        var flag = false
        try {
            if (isFullScreen() || hasVisibleChildFragment()) {
                flag = true
            }
        } catch (e: Exception) {
        }
        return flag
    }

    protected open fun isFullScreen(): Boolean = false

    /**
     * A page's own back action (e.g. its navigation bar's back button); true when it went back.
     */
    open fun onBackPressed(): Boolean = false

    open fun applyScale(scaleLevel: Float) {}

    /**
     * Scaling is applied only above 1. For example, level 1.0 skips the call, while 1.25 calls
     * applyScale(1.25).
     */
    protected open fun initScale(view: View, savedInstanceState: Bundle?) {
        val scaleLevel = ScreenAdapter.getScaleLevel()
        if (scaleLevel > 1) {
            applyScale(scaleLevel)
        }
    }

    open fun showDefaultLoading() {
        System.currentTimeMillis()
        loadingViewInstance.showLoading(true)
    }

    override fun showLoadingWithMessage(message: CharSequence, cancelable: Boolean, hasBg: Boolean) {
        System.currentTimeMillis()
        loadingViewInstance.showLoadingWithMessage(message, cancelable, hasBg)
    }

    /**
     * Uses the field rather than loadingViewInstance, so dismissing when nothing was ever shown
     * neither builds a LoadingView nor throws.
     */
    override fun dismissLoading() {
        loadingView?.dismissLoading()
    }

    override fun showLoading(cancelable: Boolean) {
        System.currentTimeMillis()
        loadingViewInstance.showLoading(cancelable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag(logTag).i("-->onActivityCreated savedInstanceState   =   $savedInstanceState")
        fragmentDelegates.activityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragmentDelegates.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag(logTag).i("onAttach() called with: context = [$context]")
        fragmentDelegates.attach(context)
        attached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the host activity's status bar colour to transparent each time a fragment is
        // created.
        ImmersiveUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.transparent)
        )

        savedState = savedInstanceState?.getBundle("fragment_state_key")
        Timber.tag(logTag).i("-->onCreate  savedInstanceState   =   $savedInstanceState")
        // Injection runs before fragmentDelegates.create, so injected delegates also receive the
        // create call.
        AppStates.componentInjector?.injectFragmentDelegate(this)
        fragmentDelegates.create(savedInstanceState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (animatorHelper == null) {
            // The animator is built once; each call below resets it to the default animations, so
            // nextAnim is not used.
            animatorHelper = FragmentAnimator(requireContext(), FragmentConfig.defaultFragmentAnimator())
        }
        animatorHelper?.setAnimations(FragmentConfig.defaultFragmentAnimator())
        return animatorHelper?.getAnimation(transit, enter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewHelper.createView(getViewContent(), inflater, container)
    }


    override fun onDestroy() {
        Timber.tag(logTag).i("-->onDestroy")
        fragmentDelegates.onDestroy()
        super.onDestroy()
        // Runs after super.onDestroy; it touches only an existing LoadingView.
        dismissLoading()
    }

    override fun onDestroyView() {
        Timber.tag(logTag).i("-->onDestroyView")
        fragmentDelegates.destroyView()
        super.onDestroyView()
    }

    var attached = false
        private set

    override fun onDetach() {
        Timber.tag(logTag).i("-->onDetach")
        fragmentDelegates.detach()
        super.onDetach()
        // Cleared only after the delegates and super have finished detaching.
        attached = false
    }

    private var hidden: Boolean = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag(logTag).i("-->onHiddenChanged = $hidden")
        if (openCollect) {
            this.hidden = hidden
            // Hide or show changes while not resumed are only recorded. The stored hidden flag
            // then decides whether onResume and onPause report anything.
            if (resumed) {
                if (hidden) {
                    // Here the page is stored before the leave report; onPause does the same two
                    // steps in the opposite order.
                    MmkvUtils.encode("from_page", pageName)
                    CollectManager.reportFragmentLeave(pageName, "leave_page", setCollectData(), null, false, this)
                } else {
                    reportEnter()
                }
            }
        }
        // Delegates are notified even when openCollect is false.
        fragmentDelegates.hiddenChanged(hidden)
    }

    private var resumed = false

    override fun onPause() {
        Timber.tag(logTag).i("-->onPause")
        if (openCollect) {
            // A leave is reported only for a page that is resumed and visible, while resumed is
            // reset either way. A hidden fragment being paused therefore reports nothing twice.
            if (resumed) {
                if (!hidden) {
                    CollectManager.reportFragmentLeave(pageName, "leave_page", setCollectData(), null, false, this)
                    MmkvUtils.encode("from_page", pageName)
                }
            }
            resumed = false
        }
        fragmentDelegates.onPause()
        super.onPause()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        fragmentDelegates.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        if (openCollect) {
            // Set before super.onResume, so a show that arrives through onHiddenChanged after this
            // point reports an enter.
            resumed = true
            if (!hidden) {
                if (fromPage.isEmpty()) {
                    fromPage = MmkvUtils.decodeString("from_page") ?: ""
                }
                // Handler() binds to the calling thread's looper, which is the main thread in
                // lifecycle callbacks.
                Handler().postDelayed(PageResumeTask(this), 100)
            }
        }
        super.onResume()
        Timber.tag(logTag).i("-->onResume")
        fragmentDelegates.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Delegates write their state first, then the kept bundle is put back under its key.
        fragmentDelegates.saveState(outState)
        if (savedState != null) {
            outState.putBundle("fragment_state_key", savedState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(logTag).i("-->onStart")
        fragmentDelegates.onStart()
    }

    override fun onStop() {
        Timber.tag(logTag).i("-->onStop")
        fragmentDelegates.onStop()
        super.onStop()
    }

    /**
     * Final so that subclasses customise through initView, initScale and onPostInit instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag(logTag).i("-->onViewCreated  savedInstanceState = %s", savedInstanceState)
        // Only initView and initScale depend on shouldInitView; the delegate call and onPostInit
        // run every time.
        if (viewHelper.shouldInitView(view)) {
            initView(view, savedInstanceState)
            initScale(view, savedInstanceState)
        }
        fragmentDelegates.viewCreated(view, savedInstanceState)
        onPostInit()
    }

    /**
     * 延迟初始化
     */
    protected open fun onPostInit() {

    }

    //--------------------------Group Behavior--------------------------------------
    @UiThread
    override fun addDelegate(fragmentDelegate: FragmentDelegate<*>) {
        fragmentDelegates.addDelegate(fragmentDelegate)
    }

    internal fun reportEnter() {
        // Uses the same page name and collect data as the leave reports, so enter and leave events
        // pair up by pageName.
        CollectManager.reportFragmentEvent(pageName, "enter_page", setCollectData(), null, false, this)
    }

    protected open fun setCollectData(): Map<String, String> {
        // An empty map sized for 20 entries; subclasses override it to add fields to each enter
        // and leave event.
        return HashMap(20)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Timber.tag(logTag).i("-->setUserVisibleHint ==$isVisibleToUser")
        fragmentDelegates.userVisibleChanged(isVisibleToUser)
    }

    override fun showToast(message: CharSequence) {
        loadingViewInstance.showToast(message)
    }

    /**
     * 回调View后执行
     */
    open fun initView(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Handed to viewHelper.createView in onCreateView; the default null is passed through as is.
     */
    protected open fun getViewContent(): Any? {
        return null
    }
}
