/*
 * Click listener for OneKeyBindFragment whose onClick does nothing.
 */
package cn.garbevel.bxtapp.bindPhone

import android.view.View

internal class OneKeyBindClickListener(internal val fragment: OneKeyBindFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks are ignored
    }
}
