/*
 * Opens the bind-phone screens in the fragment manager of the activity that owns this navigator.
 * Both methods follow the same path: return early once the manager is destroyed, open one
 * transaction, wrap it in FragmentTransactionHelper, push the page when fragments are already
 * attached or add it when none are, then commit. One navigator exists per activity scope, so every
 * call works on the same activity.
 */
package cn.garbevel.bxtapp.bindPhone.navigation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.garbevel.bxtapp.aichat.newBindPhoneFragment
import cn.garbevel.bxtapp.bindPhone.OneKeyBindFragment
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * 绑定手机号页面导航类
 *   1. 跳转绑定手机号页面
 *   2. 跳转一键绑定页面
 */
@ActivityScoped
class BindPhoneNavigator @Inject constructor(
    @ActivityContext context: Context
) {
    /**
     * The injected context must be an AppCompatActivity, or constructing the navigator throws
     * ClassCastException.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * 跳转绑定手机号页面
     */
    fun showPage(isShowClose: Boolean) {
        // A destroyed manager cannot start transactions, so the call is silently ignored.
        if (activity.supportFragmentManager.isDestroyed) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        val helper = FragmentTransactionHelper(activity.supportFragmentManager, transaction)
        // On a fresh activity the fragment count is 0 and the page is added as the first fragment;
        // with one or more fragments attached it is pushed instead.
        if (activity.supportFragmentManager.fragments.size > 0) {
            helper.pushFragment(newBindPhoneFragment(isShowClose))
        } else {
            helper.addFragment(newBindPhoneFragment(isShowClose))
        }
        // commit() is used rather than commitAllowingStateLoss, so this must run before the
        // activity saves its state.
        transaction.commit()
    }

    /**
     * 跳转一键绑定手机号页面
     */
    fun showOneKeyBind() {
        // Same flow as showPage, but it shows a OneKeyBindFragment that takes no close-button
        // flag.
        if (activity.supportFragmentManager.isDestroyed) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        val helper = FragmentTransactionHelper(activity.supportFragmentManager, transaction)
        if (activity.supportFragmentManager.fragments.size > 0) {
            helper.pushFragment(OneKeyBindFragment())
        } else {
            helper.addFragment(OneKeyBindFragment())
        }
        transaction.commit()
    }
}
