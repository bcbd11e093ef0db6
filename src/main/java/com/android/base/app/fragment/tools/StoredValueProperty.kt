/*
 * A delegate property that reads and writes a fragment value in the fragment's arguments Bundle
 * under a fixed key.
 */
package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under [key], so it survives recreation.
 */
class StoredValueProperty<T>(private val key: String) : ReadWriteProperty<Fragment, T> {

    /**
     * Yields null when there are no arguments or no entry under the key.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.get(key) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Creates the arguments Bundle if the fragment has none; bundleOf picks the put method by
        // value type and throws for types a Bundle cannot hold.
        args.putAll(bundleOf(key to value))
    }
}
