/*
 * A VideoView that takes the full size its parent allows instead of fitting the video's aspect
 * ratio: getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST, and 0 for
 * UNSPECIFIED.
 */
package com.app.base.video

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

internal class SimpleVideoView @JvmOverloads
constructor(context: Context, attr: AttributeSet? = null) : VideoView(context, attr, 0) {
	public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val width: Int = getDefaultSize(0, widthMeasureSpec)
		val height: Int = getDefaultSize(0, heightMeasureSpec)
		setMeasuredDimension(width, height)
	}
}
