package com.android.base.app

import com.android.base.foundation.activity.DelegateHostActivity
import com.android.base.foundation.fragment.DelegateHostFragment

/**
 * Adds the app's delegates to each base activity and fragment as it is created.
 */
interface ComponentInjector {

    fun injectActivityDelegate(activity: DelegateHostActivity)

    fun injectFragmentDelegate(fragment: DelegateHostFragment)
}
