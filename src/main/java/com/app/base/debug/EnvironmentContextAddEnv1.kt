/*
 * Appends the environment it was built with to the list it is given.
 */
package com.app.base.debug

internal class EnvironmentContextAddEnv1(private val env: Environment) : (MutableList<Environment>) -> Unit {
    override fun invoke(list: MutableList<Environment>) { list.add(env) }
}
