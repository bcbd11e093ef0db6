/*
 * Describes a device by ram, screen size and SDK level, and ranks it as level 2 (high) or 1 (low)
 * from those values.
 */
package com.app.base.utils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.math.min

@Parcelize
data class DeviceInfo(
        var ram: Long = 0L,
        var width: Int = 0,
        var height: Int = 0,
        var sysSdkVer: Int = 0) : Parcelable {
    /**
     * ram is divided by 1024 twice and rounded up by one: ram 6,000,000 gives MB 5859 and GB 6.
     */
    val GB: Long get() = MB / 1024 + 1
    val MB: Long get() = ram / 1024
    fun isEdgeScreen(): Boolean {
        return width != 0 && height != 0 && height * 1f / width - 2f >= 0
    }

    fun isFullHDScreen(): Boolean {
        return min(width, height) > 1000
    }

    fun getDevicePerformanceLevel(): Int {
        //2 高 1.低端
        if (GB >= 6 && isEdgeScreen() && sysSdkVer > Build.VERSION_CODES.P && isFullHDScreen()) {
            return 2
        }
        return 1
    }
}
