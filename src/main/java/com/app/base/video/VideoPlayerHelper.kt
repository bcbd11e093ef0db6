/*
 * Manages one SimpleVideoView inside a container. attach puts the view into the container and sets
 * its URI. setupLooping registers a prepared listener that captures the MediaPlayer for looping
 * and volume. pause stores the position that resume seeks back to, and release suspends playback
 * and empties the container. setupLooping must run after attach, since it acts on the attached
 * view.
 */
package com.app.base.video

import android.media.MediaPlayer
import android.net.Uri
import android.view.ViewGroup

internal class VideoPlayerHelper {
	private var mediaPlayer: MediaPlayer? = null
	private var container: ViewGroup? = null
	private var videoView: SimpleVideoView? = null

	/**
	 * 当前播放进度，用于恢复播放
	 */
	private var savedPosition = 0

	fun pause() {
		videoView?.let {
			savedPosition = it.currentPosition
			it.pause()
		}
	}

	fun setupLooping(loop: Boolean, volumeOn: Boolean) {
		videoView?.setOnPreparedListener {
			it.isLooping = loop
			mediaPlayer = it
			setVolumeOn(volumeOn)
		}
	}

	fun attach(parentViewGroup: ViewGroup, videoVideo: SimpleVideoView,
			   uri: Uri) {
		container = parentViewGroup
		this.videoView = videoVideo

		videoView?.apply {
			parentViewGroup.removeAllViews()
			parentViewGroup.addView(videoView)

			setVideoURI(uri)
			isFocusable = true

		}
	}

	fun resume() {
		videoView?.let {
			if (it.isPlaying) {
				return
			}
			it.seekTo(savedPosition)
			it.start()
		}
	}

	fun release() {
		videoView?.let {
			it.suspend()
		}
		container?.removeAllViews()
		videoView = null
	}


	/**
	 * 0为静音，1为正常音量
	 */
	fun setVolumeOn(volumeOn: Boolean) {
		val volumeTmp = if (volumeOn) 1f else 0f
		// Until the prepared listener has run, mediaPlayer is null and the volume change is
		// dropped.
		mediaPlayer?.setVolume(volumeTmp, volumeTmp)
	}

}
