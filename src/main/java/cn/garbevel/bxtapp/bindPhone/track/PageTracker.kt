/*
 * Page tracking entry points, each taking the page the user came from and an item name.
 */
package cn.garbevel.bxtapp.bindPhone.track

import java.util.UUID

class PageTracker {
    companion object {
        init {
            UUID.randomUUID().toString()
        }

        fun trackShow(fromPage: String, name: String) {}
        fun trackClick(fromPage: String, name: String) {}
        fun trackStay(fromPage: String, name: String) {}
        fun trackResult(fromPage: String, name: String) {}

        /**
         * Returns the companion itself, so callers can write PageTracker.reporter.trackShow(...).
         */
        val reporter: Companion get() = this
    }
}
