/*
 * Open ConstraintLayout base for cards; @JvmOverloads adds the context-only and
 * context-plus-attributes constructors that XML inflation needs.
 */
package com.app.base.card

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

open class BaseCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0)
