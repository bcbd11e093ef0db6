/*
 * Applies a dialog choice: looks up the environment by clicked index in the layout's host list,
 * updates the layout, then persists its value under the layout's category.
 */
package com.app.base.debug

import android.content.DialogInterface

internal class SelectEnvironmentListener(private val layout: EnvironmentItemLayout) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val env = layout.hostList[which]
        layout.applySelected(env)
        EnvironmentContext.saveEnv(layout.categoryName, env)
    }

}
