/*
 * Singleton click listener that ignores every click it receives.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        /* no-op */
    }
}
