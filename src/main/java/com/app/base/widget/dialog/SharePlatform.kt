/*
 * Describes a share target by icon resource id, display name and code.
 */
package com.app.base.widget.dialog

open class SharePlatform(open val iconResId: Int, open val name: String, open val code: Int)
