/*
 * A list DialogFragment base that declares itself full screen and leaves initView empty for
 * subclasses to fill.
 */
package com.android.base.app.fragment

import android.os.Bundle
import com.android.base.app.ui.DataListView

/**
 * 列表DialogFragment
 */
abstract class BaseListDialogFragment<T> : BaseStateDialogFragment(), DataListView<T> {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        throw NullPointerException("you need to set DataManager")
    }

    /**
     * Made public so outside code can query it.
     */
    public override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {

    }
}
