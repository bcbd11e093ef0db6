/*
 * Suspends for two seconds on the caller's coroutine, then shows the refresh confirmation centered
 * through BaseTipsManager.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.widget.dialog.BaseTipsManager
import kotlinx.coroutines.delay

/**
 * 显示刷新提示
 * 延迟 2000ms 后弹出"已成功将聊天消息刷新"
 */
internal suspend fun AIChatFragment.showRefreshTipAfterDelay() {
    delay(2000L)
    BaseTipsManager.showCenterMessage("已成功将聊天消息刷新")
}
