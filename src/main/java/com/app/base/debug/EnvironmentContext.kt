/*
 * Keeps environments grouped by category and persists the selected one per category in
 * preferences, keyed by category name and storing the environment's value. collectEnvs fills the
 * registry through an adder, then makes sure each category's stored value matches one of its
 * environments. Selection and lookup afterwards compare stored values against this registry, so
 * environments sharing a value within a category cannot be told apart and the first one wins.
 */
package com.app.base.debug

import cn.garbevel.bxtapp.aichat.ifNull
import cn.garbevel.bxtapp.aichat.mapNullable
import com.android.base.utils.android.cache.PreferenceCache
import com.android.base.utils.common.TrueFlag
import com.android.base.utils.common.WithData
import com.app.base.AppContext

object EnvironmentContext {

    internal val storage = PreferenceCache(AppContext.context, AppContext.context.packageName, false)
    /**
     * LinkedHashMap keeps categories in the order they were first added, which is the order envs
     * iterates them.
     */
    private val envsByCategory = LinkedHashMap<String, MutableList<Environment>>()

    /**
     * Returns the live map rather than a copy, so later additions show up through it.
     */
    val envs: Map<String, List<Environment>>
        get() = envsByCategory

    private fun addEnv(category: String, env: Environment) {
        // A known category gets the environment appended, a new one starts its own list.
        when (val result = envsByCategory[category].mapNullable { it.add(env) }) {
            is TrueFlag -> envsByCategory[category] = arrayListOf(env)
            is WithData<*> -> result.data
        }
    }

    /**
     * An unknown category or a tag with no match leaves storage unchanged.
     */
    fun selectEnv(category: String, envTag: String) {
        envsByCategory[category]
            ?.firstOrNull { envTag == it.tag }
            ?.let { storage.write(category, it.value) }
    }

    fun saveEnv(category: String, env: Environment) {
        storage.write(category, env.value)
    }

    /**
     * Throws when the category was never registered or its stored value matches no environment,
     * for example when collectEnvs has not run.
     */
    fun getSelectedEnv(category: String): Environment {
        val value = storage.read(category, "")
        return envsByCategory[category]
            ?.firstOrNull { value == it.value }
            ?: throw NullPointerException("no selected Environment with category: $category")
    }

    fun collectEnvs(adder: EnvironmentAdder.() -> Unit) {
        adder(EnvironmentAdderImpl())
        // first() cannot fail here because every category list is created holding its first
        // environment.
        envsByCategory.forEach { (category, envs) ->
            val value = storage.read(category, "")
            // No stored selection matches this category: fall back to its first environment.
            (envs.firstOrNull { value == it.value }).ifNull { storage.write(category, envs.first().value) }
        }
    }

    class EnvironmentAdderImpl : EnvironmentAdder {
        override fun add(category: String, env: Environment) {
            addEnv(category, env)
        }
    }

}
