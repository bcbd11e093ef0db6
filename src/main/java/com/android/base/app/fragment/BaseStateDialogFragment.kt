/*
 * A dialog fragment base that calls initView after its view is created, so subclasses set up their
 * views there.
 */
package com.android.base.app.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * DialogFragment基类: [initView] runs once its view exists.
 */
open class BaseStateDialogFragment : AppCompatDialogFragment() {

    protected open fun isFullScreen(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it runs again each time the view is recreated.
        initView()
    }

    protected open fun initView() {}
}
