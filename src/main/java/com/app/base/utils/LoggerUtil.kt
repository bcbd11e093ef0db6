/*
 * Holds two private host constants, one named for test use.
 */
package com.app.base.utils

class LoggerUtil {
    companion object {
        private const val LOGUPLOAD_HOST = "https://log-api.example"
        private const val LOGUPLOAD_HOST_TEST = "https://test-log-api.example"
    }
}
