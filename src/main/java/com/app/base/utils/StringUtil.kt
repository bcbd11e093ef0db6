package com.app.base.utils

import com.blankj.utilcode.util.EncryptUtils
import kotlin.random.Random

object StringUtil {

    /** A random positive number, mixed into ids that must not repeat. */
    @JvmStatic
    fun getLongNum(): Long = Random.nextLong(1, Long.MAX_VALUE)

    /** The lower-case hex MD5 of the text. */
    @JvmStatic
    fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()
}
