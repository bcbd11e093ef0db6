package com.android.base.utils.common

/**
 * A [FlagBase] representation of false with a [data].
 *
 * @see FlagBase
 */
class WithData<out T>(val data: T) : FlagBase<T>(false)
