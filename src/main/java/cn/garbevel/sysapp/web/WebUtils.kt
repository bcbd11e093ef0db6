package cn.garbevel.sysapp.web

import android.net.Uri

object WebUtils {

    /**
     * 去掉地址中的路径, 只留下 scheme://host[:port], 例: https://h5.example/app/ -> https://h5.example
     */
    @JvmStatic
    fun removePath(url: String): String {
        val uri = Uri.parse(url)
        if (uri.scheme == null || uri.authority == null) {
            return url.trimEnd('/')
        }
        return uri.scheme + "://" + uri.authority
    }
}
