/*
 * Mutable holder for a context, two item texts, an action text and an Int-taking callback.
 */
package cn.garbevel.bxtapp.data

import android.content.Context

class UpgradeDialogBuilder(val context: Context) {

    var item1Text: CharSequence = ""

    var item2Text: CharSequence = ""

    var actionText: CharSequence = ""

    /**
     * Stays null until a caller assigns it, so readers must check before invoking.
     */
    var itemListener: ((Int) -> Unit)? = null

}
