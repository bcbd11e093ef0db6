/*
 * Parcelable crop settings for aspect ratio and output size, all defaulting to 0.
 */
package com.android.sdk.mediaselector.common

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CropOptions(
    val aspectX: Int = 0,
    val aspectY: Int = 0,
    val outputX: Int = 0,
    val outputY: Int = 0
) : Parcelable
