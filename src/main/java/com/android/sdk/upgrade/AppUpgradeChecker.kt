/*
 * Singleton driving app upgrades: checkUpgrade returns a fresh LiveData that reports downloading
 * when UpgradeService is already running, and doUpdate hands the stored upgrade's URL, version
 * name and digest to that service as intent extras. runOnTopActivity lets Activity-bound work wait
 * for the app's next foreground when no Activity is on top.
 */
package com.android.sdk.upgrade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils

object AppUpgradeChecker {
  private lateinit var upgradeInfo: UpgradeInfo

  /**
   * Computed on every read by looking up UpgradeService by class name among running services, so
   * the result is never cached.
   */
  private val isServiceRunning: Boolean
    get() = ServiceUtils.isServiceRunning(UpgradeService::class.java.name)

  private var isChecking = false

  /**
   * Runs function now if a top Activity exists; otherwise a TopActivityCallback runs it once at
   * the next foreground event.
   */
  private fun runOnTopActivity(function: (Activity) -> Unit) {
    ActivityUtils.getTopActivity()?.also(function)
      ?: AppUtils.registerAppStatusChangedListener(TopActivityCallback(function))
  }

  // app欲更新前必须先注册
  fun getUpgradeInteractor(): UpgradeInteractor {
    throw NullPointerException("You have to set UpgradeInteractor first")
  }

  @SuppressLint("CheckResult")
  fun checkUpgrade(force: Boolean, silent: Boolean): LiveData<CheckingState> =
    MutableLiveData<CheckingState>().also { liveData ->
      if (!force || !isChecking) {
        if (!isServiceRunning) {
          getUpgradeInteractor()
        } else liveData.postValue(CheckingState(isDownloading = true))
      }
    }

  fun doUpdate() {
    runOnTopActivity { getUpgradeInteractor() }
    val context = Utils.getApp()
    val downloadUrl = upgradeInfo.downloadUrl
    val versionName = upgradeInfo.versionName
    val digitalAbstract = upgradeInfo.digitalAbstract
    // The Intent is built only when both the URL and the version name are non-null and non-empty;
    // otherwise startService is skipped.
    downloadUrl
      .takeIf { !it.isEmpty() && !versionName.isEmpty() }
      ?.let {
        Intent(context, UpgradeService::class.java).apply {
          putExtra("url_key", downloadUrl)
          putExtra("version_key", versionName)
          putExtra("digital_abstract_key", digitalAbstract)
        }
      }
      ?.let(context::startService)
  }

  data class CheckingState(
    val isLoading: Boolean = false, val isDownloading: Boolean = false,
    val error: Throwable? = null, val upgradeInfo: UpgradeInfo? = null
  )

}
