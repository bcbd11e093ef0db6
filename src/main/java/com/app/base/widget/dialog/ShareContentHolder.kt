package com.app.base.widget.dialog

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView

/**
 * Mutable slot; shareContent is null until something assigns it.
 */
class ShareContentHolder {
    var shareContent: ShareContent? = null

    /** Runs when the share sheet is cancelled. */
    var cancelListener: ((Dialog, RecyclerView) -> Unit)? = null
}
