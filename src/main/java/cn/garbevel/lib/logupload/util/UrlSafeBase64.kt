/*
 * Wraps Android's Base64 with the NO_WRAP and URL_SAFE flags, so the output has no line breaks and
 * uses '-' and '_' in place of '+' and '/'. The string encoder turns its text into UTF-8 bytes and
 * passes them to the byte-array encoder, logging the error and returning null if that charset is
 * rejected.
 */
package cn.garbevel.lib.logupload.util

import android.util.Base64
import cn.garbevel.common.xlog.XngLogger
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class UrlSafeBase64 {
    companion object {
        private val TAG = cn.garbevel.lib.logupload.util.UrlSafeBase64::class.java.simpleName

        /**
         * base64解码
         *
         * @param data 要解码的数据
         * @return 解码后的数据
         */
        fun decode(data: String?): ByteArray? {
            // Input must use the same URL-safe alphabet; Android's decoder throws
            // IllegalArgumentException on malformed Base64.
            return Base64.decode(data, Base64.NO_WRAP or Base64.URL_SAFE)
        }

        /**
         * base64编码成string格式
         *
         * @param data 要编码的数据
         * @return 编码后的字符串
         */
        fun encodeToString(data: String): String? {
            return try {
                encodeToString(data.toByteArray(charset("utf-8")))
            } catch (e: UnsupportedEncodingException) {
                XngLogger.e("loguploadlibproject", TAG, "encodeToString error:" + e.toString())
                null
            }
        }

        /**
         * base64编码成string格式
         *
         * @param data 要编码的数据
         * @return 编码后的字符串
         */
        fun encodeToString(data: ByteArray?): String? {
            return Base64.encodeToString(data, Base64.NO_WRAP or Base64.URL_SAFE)
        }
    }
}
