/*
 * Parcelable VIP record with expiry time, type code, Tip list and description, all defaulted.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipInfo(
        val expired_time: Long = 0L,
        val ty: Int = 0,
        val tip: List<Tip> = arrayListOf(),
        val desc: String = ""
) : Parcelable
