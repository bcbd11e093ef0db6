/*
 * One callback per fragment lifecycle and result event, each with an empty default body, so a
 * delegate overrides only the events it handles.
 */
package com.android.base.foundation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Receives the lifecycle of the fragment it is added to.
 */
interface FragmentDelegate<T : Fragment> {
    /**
     * Hands the delegate its host; the type parameter lets it use the concrete fragment type
     * without a cast.
     */
    fun onAttachToFragment(fragment: T) {}
    fun onAttach(context: Context) {}
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onActivityCreated(savedInstanceState: Bundle?) {}
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroyView() {}
    fun onDestroy() {}
    fun onDetach() {}
    fun onSaveInstanceState(savedInstanceState: Bundle) {}
    fun setUserVisibleHint(isVisibleToUser: Boolean) {}
    fun onHiddenChanged(hidden: Boolean) {}
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}
