/*
 * Formats a Date by a pattern in the default time zone; an invalid pattern yields an empty string.
 */
@file:JvmName("DateFormatUtils")

package com.app.base.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

const val DEFAULT_FLAG = 0

private val dateFormat = ThreadLocal<DateFormat>()

fun format(dt: Date, pattern: String): String {
	return try {
		val sdf = SimpleDateFormat(pattern)
		sdf.timeZone = TimeZone.getDefault()
		sdf.format(dt)
	} catch (e: Exception) {
		""
	}
}
