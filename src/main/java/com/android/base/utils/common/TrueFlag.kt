package com.android.base.utils.common

/**
 * A [FlagBase] representation of true.
 */
object TrueFlag : FlagBase<Nothing>(true)
