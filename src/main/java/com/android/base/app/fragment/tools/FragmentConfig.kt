package com.android.base.app.fragment.tools

import com.android.base.app.fragment.animation.AnimationProvider

/**
 * Defaults of the fragment tools: pages go into the activity's content view, without animation.
 */
object FragmentConfig {

    @JvmStatic
    fun defaultContainerId(): Int = android.R.id.content

    @JvmStatic
    fun defaultFragmentAnimator(): AnimationProvider? = null
}
