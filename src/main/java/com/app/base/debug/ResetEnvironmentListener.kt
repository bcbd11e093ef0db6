/*
 * Dialog click handler that resets every category to the environment at the clicked index,
 * refreshes the displayed host items, then clears user and stable storage.
 */
package com.app.base.debug

import android.content.DialogInterface
import android.view.ViewGroup
import com.app.base.AppContext
import com.app.base.R

internal class ResetEnvironmentListener(private val fragment: EnvironmentConfigFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Requires every category to have more than which entries, otherwise envs[which] throws
        // IndexOutOfBoundsException partway through the loop.
        EnvironmentContext.envs.forEach { (category, envs) ->
            EnvironmentContext.saveEnv(category, envs[which])
        }
        // Only direct children of the content layout are checked, so nested EnvironmentItemLayouts
        // are not refreshed.
        val llContent = fragment.requireView().findViewById<ViewGroup>(R.id.baseLlDebugHostContent)!!
        (0 until llContent.childCount).map { llContent.getChildAt(it) }
            .filterIsInstance<EnvironmentItemLayout>()
            .forEach { it.refreshHostValue() }
        AppContext.storageManager.userStorage().clear()
        AppContext.storageManager.stableStorage().clear()
    }

}
