/*
 * Helpers for quietly closing streams, null-aware emptiness checks and creating a file's parent
 * directories.
 */
@file:JvmName("InternalUtils")

package com.android.sdk.upgrade

import java.io.Closeable
import java.io.File

internal fun closeIOQuietly(vararg closable: Closeable?) {
  closable.forEach {
    try {
      it?.close()
    } catch (ignored: Exception) {
      // do nothing;
    }
  }
}

fun String?.isEmpty(): Boolean = (this == null || this.length == 0)

private fun makeDir(file: File?): Boolean {
  return file?.let {
    it.exists() || it.mkdirs()
  } ?: false
}

fun File.makeParentPath(): Boolean {
  // The return inside apply leaves makeParentPath with true at once if the parent exists; a null
  // parent yields false.
  return this.parentFile?.apply {
    if (exists()) return true
  }.let(::makeDir)
}
