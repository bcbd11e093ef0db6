/*
 * Shows every environment category from EnvironmentContext.envs, each as an EnvironmentItemLayout
 * row. A one-key button switches the first category through a single-choice dialog. The toolbar is
 * visible only when the arguments hold show_title set to true.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R
import kotlinx.android.synthetic.main.base_debug_environment.*

class EnvironmentConfigFragment : BaseFragment() {

    override fun getViewContent(): Any = R.layout.base_debug_environment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments or a missing key compare unequal to true, so the toolbar is hidden by
        // default.
        ViewUtils.setVisible(baseToolbarDebug, arguments?.getBoolean("show_title") == true)

        baseBtnDebugOneKeySwitch.setOnClickListener {
            // This needs envs to be non-empty, because toList()[0] throws otherwise. The "first"
            // category follows the iteration order of the envs map.
            val category = EnvironmentContext.envs.keys.toList()[0]
            val env: List<Environment> = EnvironmentContext.envs.getValue(category)
            val envNames = env.map { it.name }
            // The preselected index is the position of the selected environment's name. It is -1
            // when the name is absent, and then no item is checked.
            AlertDialog.Builder(requireContext()).setSingleChoiceItems(
                envNames.toTypedArray(),
                envNames.indexOf(EnvironmentContext.getSelectedEnv(category).name),
                ResetEnvironmentListener(this@EnvironmentConfigFragment)
            ).show()
        }

        // Each row is added at full width and wrap-content height, in the order of the envs map.
        EnvironmentContext.envs.forEach { (category, env) ->
            val itemLayout = EnvironmentItemLayout(requireContext())
            itemLayout.bindHosts(category, env)
            baseLlDebugHostContent.addView(
                itemLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    companion object{
        const val defaultFlag = 0
    }
}
