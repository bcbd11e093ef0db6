/*
 * Java-callable Views.* helpers that show or hide one or several views through the ViewEx
 * extensions; hiding uses GONE.
 */
@file:JvmName("Views")

package com.android.base.utils.android.views

import android.view.View

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()

fun visibleViews(vararg views: View) = views.forEach { it.visible() }

fun goneViews(vararg views: View) = views.forEach { it.gone() }
