package com.android.base.app.ui

/**
 * A page that shows a list of [T].
 */
interface DataListView<T>
