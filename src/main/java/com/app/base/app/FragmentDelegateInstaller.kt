/*
 * Installs a new FragmentActivityDelegate into each delegate-host fragment passed to it and logs
 * each one; activities get no delegate.
 */
package com.app.base.app

import timber.log.Timber
import com.android.base.app.ComponentInjector
import com.android.base.foundation.activity.DelegateHostActivity
import com.android.base.foundation.fragment.DelegateHostFragment

class FragmentDelegateInstaller : ComponentInjector {
    override fun injectActivityDelegate(activity: DelegateHostActivity) {}

    override fun injectFragmentDelegate(fragment: DelegateHostFragment) {
        Timber.i("inject Fragment Delegate for %s", fragment.toString())
        // A fresh instance per fragment, so no host activity is shared between fragments.
        fragment.addDelegate(FragmentActivityDelegate())
    }
}
