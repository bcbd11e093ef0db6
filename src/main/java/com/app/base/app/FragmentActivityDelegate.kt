/*
 * A fragment delegate whose only work is hiding the soft keyboard of the fragment's host activity
 * when the fragment pauses; every other lifecycle callback is empty. The host activity is captured
 * once in onAttachToFragment. If the fragment had no activity at that moment, the field stays null
 * and onPause does nothing.
 */
package com.app.base.app

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.foundation.fragment.FragmentDelegate
import com.android.base.utils.android.SoftKeyboardUtils

internal class FragmentActivityDelegate : FragmentDelegate<Fragment> {
    override fun onHiddenChanged(hidden: Boolean) {
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun onAttach(context: Context) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun onDestroyView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
    }

    override fun onDetach() {
    }

    /**
     * Set only in onAttachToFragment and never cleared afterwards.
     */
    private var hostActivity: Activity? = null

    override fun onAttachToFragment(fragment: Fragment) {
        hostActivity = fragment.activity
    }

    override fun onPause() {
        // Any exception from hiding the keyboard is logged rather than rethrown, so the pause
        // continues.
        try {
            hostActivity?.apply {
                SoftKeyboardUtils.hideSoftInput(this)
            }
        } catch (e: Exception) {
            Timber.e(
                "error: $e"
            )
        }
    }

    override fun onResume() {
    }

    override fun onStart() {
    }


    override fun onStop() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

    }
}
