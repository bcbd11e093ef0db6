/*
 * Dialog on BaseDialog with height limiting off and theme id 0; only subclasses can construct it.
 */
package com.app.base.widget.dialog

import android.content.Context

class AppMoreItemDialog protected constructor(context: Context) : BaseDialog(context, false, 0)
