package com.app.base.debug

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.garbevel.bxtapp.aichat.dpToPx
import com.app.base.R

/**
 * A row showing one environment category and the environment currently selected for it, with a
 * button that opens a single-choice dialog handled by SelectEnvironmentListener.
 */
class EnvironmentItemLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The item layout is inflated into this vertical LinearLayout itself, which has 10 dp padding
     * on every side.
     */
    init {
        orientation = VERTICAL
        val padding = dpToPx(10)
        setPadding(padding, padding, padding, padding)
        inflate(context, R.layout.base_debug_environment_item, this)
    }

    /**
     * Both lateinit fields are set only in bindHosts. Calling refreshHostValue or showSwitchDialog
     * before bindHosts throws UninitializedPropertyAccessException.
     */
    internal lateinit var categoryName: String

    internal lateinit var hostList: List<Environment>

    @SuppressLint("SetTextI18n")
    internal fun applySelected(newEnv: Environment) {
        // The text is written as name, a full-width colon, then value; for example, a name "dev"
        // with value "1" shows as "dev：1".
        findViewById<TextView>(R.id.baseTvDebugHostValue)!!.text = "${newEnv.name}：${newEnv.value}"
    }

    fun bindHosts(categoryName: String, list: List<Environment>) {
        this.categoryName = categoryName
        this.hostList = list

        findViewById<TextView>(R.id.baseTvDebugHostName)!!.text = categoryName

        // The row shows the stored selection at once, even before the user opens the dialog.
        applySelected(EnvironmentContext.getSelectedEnv(categoryName))

        findViewById<Button>(R.id.baseBtnDebugSwitch)!!.setOnClickListener {
            showSwitchDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshHostValue() {
        // This reads the selection again from EnvironmentContext, so the row reflects a change
        // made elsewhere, such as by the one-key switch.
        applySelected(EnvironmentContext.getSelectedEnv(categoryName))
    }

    private fun showSwitchDialog() {
        val env = hostList
        // This relies on Environment equality. It returns -1 when the selected entry is not in
        // this list, and then no choice is pre-checked.
        val index = env.indexOf(EnvironmentContext.getSelectedEnv(categoryName))
        AlertDialog.Builder(context).setSingleChoiceItems(env.map { it.name }.toTypedArray(), index,
            SelectEnvironmentListener(this)
        ).show()
    }
}
