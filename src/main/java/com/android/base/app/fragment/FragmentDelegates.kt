/*
 * Holds the delegates added to one fragment and forwards that fragment's lifecycle, state,
 * visibility and result callbacks to each of them in the order they were added. The owning
 * fragment calls addDelegate, then calls the forwarding method that matches each of its own
 * callbacks. Nothing here checks the order of those calls.
 */
package com.android.base.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.foundation.fragment.FragmentDelegate

/**
 * The delegates of one fragment; each lifecycle call is passed to all of them in the order added.
 */
internal class FragmentDelegates(private val fragment: Fragment) {

    /**
     * Stored as FragmentDelegate<Fragment> so each forward can pass plain Fragment-typed
     * callbacks.
     */
    private val delegates = ArrayList<FragmentDelegate<Fragment>>()

    @Suppress("UNCHECKED_CAST")
    fun addDelegate(delegate: FragmentDelegate<*>) {
        // The cast is unchecked, so a delegate typed for any fragment class is accepted without a
        // runtime check.
        val d = delegate as FragmentDelegate<Fragment>
        delegates.add(d)
        // onAttachToFragment runs at once, before any lifecycle call; a delegate added late gets
        // only the callbacks forwarded after it.
        d.onAttachToFragment(fragment)
    }

    /**
     * A delegate that throws stops the forEach, so delegates after it miss that callback.
     */
    fun attach(context: Context) = delegates.forEach { it.onAttach(context) }
    fun create(savedInstanceState: Bundle?) = delegates.forEach { it.onCreate(savedInstanceState) }
    fun activityCreated(savedInstanceState: Bundle?) = delegates.forEach { it.onActivityCreated(savedInstanceState) }
    fun viewCreated(view: View, savedInstanceState: Bundle?) = delegates.forEach { it.onViewCreated(view, savedInstanceState) }
    fun onStart() = delegates.forEach { it.onStart() }
    fun onResume() = delegates.forEach { it.onResume() }
    fun onPause() = delegates.forEach { it.onPause() }
    fun onStop() = delegates.forEach { it.onStop() }
    fun destroyView() = delegates.forEach { it.onDestroyView() }
    fun onDestroy() = delegates.forEach { it.onDestroy() }
    fun detach() = delegates.forEach { it.onDetach() }
    fun saveState(outState: Bundle) = delegates.forEach { it.onSaveInstanceState(outState) }
    fun userVisibleChanged(isVisibleToUser: Boolean) = delegates.forEach { it.setUserVisibleHint(isVisibleToUser) }
    fun hiddenChanged(hidden: Boolean) = delegates.forEach { it.onHiddenChanged(hidden) }
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        delegates.forEach { it.onActivityResult(requestCode, resultCode, data) }
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        delegates.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
}
