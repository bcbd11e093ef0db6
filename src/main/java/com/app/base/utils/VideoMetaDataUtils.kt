/*
 * Extracts evenly spaced frames from a video as small JPEG thumbnails. generateThumbs splits the
 * requested count into blocks of ten indices and starts one ThumbExtractTask per block. Each task
 * opens its own MediaMetadataRetriever, walks its indices and retries failed frames at shifted
 * times. It saves a 1/8-scale JPEG under cacheDirPath and reports each index through
 * ThumbCallback.onThumbReady with either the path or an empty string. ThumbCallback.stop is polled
 * before every frame and every retry, so the caller can end the work early.
 */
package com.app.base.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.appcompat.app.AppCompatActivity
import cn.garbevel.common.rx.RxTaskUtils
import cn.garbevel.common.rx.ThreadTask
import cn.garbevel.common.xlog.PathUtil
import com.app.base.AppContext
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import app.log.AppLogger as Logger
import java.io.File
import java.util.UUID

/**
 * 文件说明：获取视频元数据的的工具类
 */
object VideoMetaDataUtils {

	/**
	 * 获取视频缩略图的缓存路径
	 */
	val cacheDirPath =
		PathUtil.mkCacheFile(AppContext.context, "img_cache").absolutePath + File.separator

	private class ThumbExtractTask(
		private val url: String,
		private val start: Int,
		private val step: Long,
		private val end: Int,
		private val callback: ThumbCallback,
		private val count: Int,
		private val totalDuration: Long
	) :
		ThreadTask {

		override fun run() {
			val retriever = MediaMetadataRetriever()
			try {
			retriever.setDataSource(url)
			// cutPoint is in milliseconds, and start*step places the block's first frame; for
			// example, start 10 with step 400 gives 4000 ms.
			var cutPoint = start * step

			var i = start
			while (i <= end) {
				if (callback.stop()) {
					break
				}

				// 抽取缩略图
				var bitmap: Bitmap? = null
				var retryCount: Int = 0

				// getFrameAtTime takes microseconds, hence the factor of 1000; index 0 and index
				// count-1 are moved 50 ms inside the ends of the video.
				var point: Long = cutPoint * 1000
				if (i == 0) {
					// 第1张，取50毫秒处
					point = 50000L
				} else if (i == count - 1) {
					// 最后一张，取结束前50毫秒处
					point = (totalDuration * 1000) - 50000L
				}

				// There are at most four attempts, with retryCount running from 0 to 3. A frame in
				// the first half moves 200 ms later on each retry, and one in the second half
				// moves 50 ms earlier. For example, 2 s in a 10 s video tries 2.0, 2.2, 2.4 and
				// 2.6 s.
				while (bitmap == null && retryCount < 4 && !callback.stop()) {
					try {
						// 抽取失败的话,后面取，OPTION_CLOSEST优先
						val framePoint = if (point < totalDuration * 1000 / 2) {
							// 偏左边，后移
							retryCount * 200 * 1000 + point
						} else {
							// 偏右边，前移
							point - retryCount * 50 * 1000
						}
						bitmap = retriever.getFrameAtTime(
							framePoint, MediaMetadataRetriever.OPTION_CLOSEST
						)
						if (bitmap == null) {
							if (retryCount == 3) {
								Logger.appLogger.log(">>>>抽取缩略图失败，已尝试第2次，返空")
							} else {
								Logger.appLogger.log(
									">>>>抽取缩略图失败，i=$i,准备重试" +
											"第$retryCount 次,cutPoint=$point,point=$framePoint"
								)
							}
							retryCount++
						} else {
							if (retryCount > 0) {
								Logger.appLogger.log(">>>>重试第$retryCount 次，成功!")
							}
							break
						}
					} catch (e: Exception) {
						retryCount++
						e.printStackTrace()
					}
				}

				if (bitmap == null) {
					// A failed index is still reported, with an empty path.
					callback.onThumbReady("", i == count - 1, i)
				} else {
					// 抽帧成功后，做宽高pixel大幅压缩
					val compressBitmap = Bitmap.createScaledBitmap(
						bitmap, bitmap.width / 8, bitmap.height / 8, false
					)

					// 保存路径
					var filePath = cacheDirPath + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg"
					Logger.appLogger.trace(">>>>i=$i,cutPoint=$point,filePath=$filePath")
					val lastFrame = i == count - 1

					// 保存缩略图
					val success =
						ImageUtils.save(
							compressBitmap, filePath, Bitmap.CompressFormat.JPEG, false
						)
					if (success) {
						callback.onThumbReady(filePath, lastFrame, i)
					} else {
						callback.onThumbReady("", lastFrame, i)
					}

					// The save call is told not to recycle, so both bitmaps are freed here after
					// the callback.
					bitmap.recycle()
					compressBitmap.recycle()
				}
				cutPoint += step
				i++
			}
			} finally {
			retriever.release()
			}
		}
	}


	/**
	 * 按时长均分抽取视频帧做为缩略图
	 * @param context 上下文
	 * @param url 视频url
	 * @param totalDuration 视频时长（毫秒）
	 * @param count 需要抽取的帧数
	 * @param callback 抽取动作的回调
	 */
	fun generateThumbs(
		context: AppCompatActivity, url: String,
		totalDuration: Long, count: Int, callback: ThumbCallback
	) {
		// 首次创建
		FileUtils.createOrExistsDir(cacheDirPath)

		// 时间点的间距
		val step = totalDuration / count

		// 每个线程抽取10帧
		val threads = if (count % 10 == 0) count / 10 else count / 10 + 1

		// step is whole milliseconds from integer division, so a count of zero throws; for
		// example, 10000 ms over 25 gives 400.
		Logger.appLogger.log(">>>>>url=$url,totalDuration=$totalDuration,count=$count,step=$step,threads=$threads")
		// With count 25 this gives 3 threads and index ranges 0-9, 10-19 and 20-24, because end is
		// clamped to count-1 in the last block.
		for (i in 0 until threads) {
			var start = 10 * i
			var end = 10 * i + 9
			if (end >= count) {
				end = count - 1
			}
			RxTaskUtils.doOnThread(
				context.lifecycle, ThumbExtractTask(
					url, start, step, end, callback, count, totalDuration
				)
			)
		}
	}

	/**
	 * 抽取缩略图的回调
	 */
	interface ThumbCallback {
		/**
		 * 缩略图写入成功
		 * @param thumbPath 缩略图路径
		 * @param hasLast 是否是最后一张
		 * @param index 抽取缩略图的第 “index”张
		 */
		fun onThumbReady(thumbPath: String?, hasLast: Boolean, index: Int)

		/**
		 * 停止抽取缩略图
		 */
		fun stop(): Boolean
	}
}
