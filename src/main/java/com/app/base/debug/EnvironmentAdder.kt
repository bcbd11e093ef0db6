/*
 * Receiver through which registration code adds an environment under a named category.
 */
package com.app.base.debug

interface EnvironmentAdder {
    fun add(category: String, env: Environment)
}
