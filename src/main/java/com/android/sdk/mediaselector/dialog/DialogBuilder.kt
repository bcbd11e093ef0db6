/*
 * Base builder that holds the context and a fixed transparent floating dialog style.
 */
package com.android.sdk.mediaselector.dialog

import android.content.Context
import com.bribevan.mediaselector.R

open class DialogBuilder(val context: Context) {
    private val style: Int = R.style.ThemeDialogBox_Transparent_Floating

    fun getStyle(): Int {
        return style
    }
}
