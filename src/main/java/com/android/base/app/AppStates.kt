package com.android.base.app

import android.content.Context
import com.android.base.app.ui.LoadingView

/**
 * What the app hands to the base pages: how a loading view is made and who adds delegates to them.
 */
object AppStates {

    @JvmStatic
    var loadingViewFactory: ((Context) -> LoadingView)? = null

    @JvmStatic
    var componentInjector: ComponentInjector? = null
}
