/*
 * Same fields as the upgrade builder: three texts default to empty and the Int callback defaults
 * to null.
 */
package cn.garbevel.bxtapp.data

import android.content.Context

class VoiceItemDialogBuilder(val context: Context) {

    var item1Text: CharSequence = ""

    var item2Text: CharSequence = ""

    var actionText: CharSequence = ""

    var itemListener: ((Int) -> Unit)? = null

}
