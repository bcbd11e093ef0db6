package com.android.base.utils.common

/**
 * Base of the boolean flags.
 */
sealed class FlagBase<out T>(val boolean: Boolean)
