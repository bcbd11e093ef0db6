/*
 * Builder that adds the message text for GroupTypeDialog; null leaves it empty.
 */
package com.android.sdk.mediaselector.dialog

import android.content.Context

class TextDialogBuilder(context: Context) : DialogBuilder(context) {
    var text: CharSequence? = null
}
