package com.app.base.widget.dialog

import android.content.Context

/**
 * Base dialog with no height limit and theme resource 0.
 */
class AppMoreItemDialog protected constructor() : BaseDialog(null as Context, false, 0)
