/*
 * Declares an empty companion and a three-value MediaType enum.
 */
package com.app.base.utils

class AndroidQMediaUtils {
    companion object {}

    enum class MediaType {
        IMAGE, VIDEO, DOWNLOAD
    }
}
