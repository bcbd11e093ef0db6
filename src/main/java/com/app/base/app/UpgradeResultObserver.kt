/*
 * Reacts to upgrade-check state. Once loading ends, it starts the update if a download is underway
 * or a newer version was found, and otherwise shows an up-to-date message.
 */
package com.app.base.app

import androidx.lifecycle.Observer
import cn.garbevel.bxtapp.upgrade.AppUpgradeChecker
import com.app.base.widget.dialog.BaseTipsManager

/**
 * 展示升级结果.
 */
class UpgradeResultObserver<T> : Observer<T> {
    override fun onChanged(v: T) {
        // The cast throws if the observed value is not a CheckingState.
        with(v as AppUpgradeChecker.CheckingState) {
            if (!this.isLoading) {
                val upgradeInfo = this.upgradeInfo
                if (isDownloading || (upgradeInfo != null && upgradeInfo.isNewVersion)) {
                    AppUpgradeChecker.doUpdate()
                } else {
                    BaseTipsManager.showCenterMessage(
                        "已经是最新版本"
                    )
                }
            }
        }
    }
}
