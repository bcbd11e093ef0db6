package me.bribevan.widget.shape

import kotlin.annotation.AnnotationRetention

/**
 * 三角形指向：1 向上，2 向下，3 向左，4 向右。
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Direction
