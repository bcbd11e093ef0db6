package com.app.base.debug

import com.android.base.utils.android.cache.PreferenceCache

/**
 * Writes the first environment's value under the category key in EnvironmentContext.storage and
 * returns that storage; the list must be non-empty.
 */
internal class EnvironmentContextEndAdding1_2(private val category: String, private val list: List<Environment>) : () -> PreferenceCache {
    override fun invoke(): PreferenceCache = EnvironmentContext.storage.also {
        it.write(category, list[0].value)
    }
}
