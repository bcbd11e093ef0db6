/*
 * Rejects calls that arrive too soon after the last accepted one, using one timestamp shared by
 * all callers.
 */
package com.app.base.app

object RapidCallGuard {
    private var lastCheckTime = 0L
    fun isRapidCall(vararg delays: Long): Boolean {
        // A missing or non-positive first delay falls back to 1000 ms; extra delays are ignored.
        val limit = if (delays.isNotEmpty() && delays[0] > 0) delays[0] else 1000L
        val now = System.currentTimeMillis()
        // 距上次记录的时间在 [1, limit) 内视为频繁调用，且不更新记录时间.
        if ((now - lastCheckTime) in 1 until limit) {
            return true
        }
        lastCheckTime = now
        return false
    }
}
