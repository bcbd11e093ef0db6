/*
 * Compresses an image at a file path with Luban off the main thread, using the delegate's
 * compressSize threshold. The first result goes to PhotoDelegate.sendCompressedImage. If Luban
 * returns nothing, JS gets no reply.
 */
package com.talmevo.jsbridge.delegate

import top.zibin.luban.Luban

/**
 * 使用luban库的任务类,需要使用文件路径进行压缩,时间比较长,放在子线程中处理
 */
internal class CompressPathTask(private val delegate: PhotoDelegate,private val path:String):Runnable {
    override fun run() {
        val imageList = Luban.with(
            delegate.uiBehavior.getActivityContext()
        )
            .load(path)
            .ignoreBy(delegate.compressSize).get()

        if (imageList.isNotEmpty()) {
            val toUpLoadImg = imageList.first()
            delegate.sendCompressedImage(toUpLoadImg)
        }
    }
}
