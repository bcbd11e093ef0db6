package com.android.base.foundation.fragment

/**
 * A fragment that passes its lifecycle on to the delegates added to it.
 */
interface DelegateHostFragment {

    fun addDelegate(fragmentDelegate: FragmentDelegate<*>)
}
