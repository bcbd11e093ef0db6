package com.app.base.debug

import timber.log.Timber

/** Prints the app's log lines to logcat while debugging. */
class DebugLogHandler : Timber.DebugTree()
