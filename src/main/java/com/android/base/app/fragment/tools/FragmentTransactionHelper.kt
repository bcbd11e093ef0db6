package com.android.base.app.fragment.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Records page operations on a transaction; the caller commits it.
 */
class FragmentTransactionHelper(
    private val fragmentManager: FragmentManager,
    private val transaction: FragmentTransaction
) {

    /** Replaces whatever the container shows, without a back stack entry. */
    fun replaceFragment(containerId: Int = FragmentConfig.defaultContainerId(), fragment: Fragment, tag: String? = fragment.javaClass.name): FragmentTransactionHelper {
        transaction.replace(containerId, fragment, tag)
        return this
    }

    /** Adds the page on top; back removes it again when toStack. */
    fun addFragment(fragment: Fragment, containerId: Int = FragmentConfig.defaultContainerId(), tag: String? = fragment.javaClass.name, toStack: Boolean = true): FragmentTransactionHelper {
        transaction.add(containerId, fragment, tag)
        if (toStack) {
            transaction.addToBackStack(tag)
        }
        return this
    }

    /** Hides the page on top and adds this one over it, on the back stack. */
    fun pushFragment(fragment: Fragment, containerId: Int = FragmentConfig.defaultContainerId(), tag: String? = fragment.javaClass.name): FragmentTransactionHelper {
        fragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden && it.id == containerId }?.let {
            transaction.hide(it)
        }
        return addFragment(fragment, containerId, tag, true)
    }
}
