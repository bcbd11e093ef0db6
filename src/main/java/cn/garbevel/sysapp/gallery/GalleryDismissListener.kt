/*
 * Clears the activity's dialog flag when the dialog closes, so another dialog can be shown.
 */
package cn.garbevel.sysapp.gallery

import android.content.DialogInterface

internal class GalleryDismissListener(private val activity: GalleryActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        activity.isDialogShown = false
    }
}
