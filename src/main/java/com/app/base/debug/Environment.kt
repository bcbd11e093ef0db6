/*
 * Immutable record of one environment, where tag is used for picking it and value is what gets
 * persisted.
 */
package com.app.base.debug

class Environment(
    val name: String,
    val tag: String,

    val value: String,
)
