/*
 * Applies ViewValidator's phone-number check unchanged to the given view.
 */
package com.app.base.widget.validation

import android.view.View

class PhoneViewValidator(view: View) : ViewValidator(view)
