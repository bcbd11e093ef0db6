package com.android.base.app.fragment


/**
 * Reports the page's enter event, posted a moment after it resumes; skipped if it was left meanwhile.
 */
internal class PageResumeTask(private val fragment: BaseFragment) : Runnable {

    override fun run() {
        if (fragment.isResumed && !fragment.isHidden) {
            fragment.reportEnter()
        }
    }
}
