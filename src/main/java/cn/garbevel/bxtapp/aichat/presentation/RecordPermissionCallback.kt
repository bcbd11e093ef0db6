/*
 * Receives the record permission result. A grant calls exitSelectModeIfEmpty on the fragment, and
 * a refusal shows a confirm dialog on the activity built from RecordPermissionDialogBuilder.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.fragment.app.FragmentActivity
import cn.garbevel.bxtapp.aichat.showConfirmDialog
import cn.garbevel.common.permission.PermissionRequester

internal class RecordPermissionCallback(
    private val activity: FragmentActivity,
    private val fragment: AIChatFragment
) : PermissionRequester.ResultCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            fragment.exitSelectModeIfEmpty()
        } else {
            activity.showConfirmDialog(RecordPermissionDialogBuilder)
        }
    }
}
