/*
 * Compresses a picked image file with Luban off the main thread, skipping files under the
 * delegate's compressSize threshold. The first result goes to PhotoDelegate.sendCompressedImage.
 * If Luban returns nothing, JS gets no reply.
 */
package com.talmevo.jsbridge.delegate

import java.io.File
import top.zibin.luban.Luban

/**
 * 使用luban库的任务类,需要使用文件对象进行压缩,时间比较长,放在子线程中处理
 */
internal class CompressFileTask(private val delegate: PhotoDelegate,private val file: File):Runnable {
    override fun run() {
        val imageList = Luban.with(delegate.uiBehavior.getActivityContext())
            .load(file)
            .ignoreBy(delegate.compressSize).get()

        if (imageList.isNotEmpty()) {
            val toUpLoadImg = imageList.first()
            delegate.sendCompressedImage(toUpLoadImg)
        }
    }

}
