package com.android.base.utils.common

/**
 * Base of the boolean flags.
 */
sealed class FlagBase<out T>(val boolean: Boolean)

/** Runs [block] when true; the result tells [noData] whether it ran. */
inline fun <T> Boolean.withData(block: () -> T): FlagBase<T> = if (this) WithData(block()) else TrueFlag

/** Runs [block] when the preceding [withData] did not run. */
inline fun <T> FlagBase<T>.noData(block: () -> Unit) {
    if (this is TrueFlag) block()
}
