package cn.garbevel.lib.logupload.util

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * The qetag of a file, which the upload server keys files by: the file is read in 4 MiB blocks;
 * one block gives 0x16 + SHA-1(block), more give 0x96 + SHA-1(SHA-1 of each block), encoded
 * URL-safe Base64.
 */
object EtagUtils {

    private const val BLOCK_SIZE = 4 * 1024 * 1024

    /** The qetag, or "" when the file can't be read. */
    @JvmStatic
    fun file(path: String): String {
        val file = File(path)
        if (!file.isFile) return ""
        return try {
            val blockHashes = ArrayList<ByteArray>()
            FileInputStream(file).use { input ->
                val buffer = ByteArray(BLOCK_SIZE)
                while (true) {
                    var filled = 0
                    while (filled < BLOCK_SIZE) {
                        val n = input.read(buffer, filled, BLOCK_SIZE - filled)
                        if (n < 0) break
                        filled += n
                    }
                    if (filled == 0) break
                    val sha1 = MessageDigest.getInstance("SHA-1")
                    sha1.update(buffer, 0, filled)
                    blockHashes.add(sha1.digest())
                    if (filled < BLOCK_SIZE) break
                }
            }
            if (blockHashes.isEmpty()) {
                blockHashes.add(MessageDigest.getInstance("SHA-1").digest())
            }
            val result = if (blockHashes.size == 1) {
                byteArrayOf(0x16) + blockHashes[0]
            } else {
                val sha1 = MessageDigest.getInstance("SHA-1")
                blockHashes.forEach { sha1.update(it) }
                byteArrayOf(0x96.toByte()) + sha1.digest()
            }
            UrlSafeBase64.encodeToString(result) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
