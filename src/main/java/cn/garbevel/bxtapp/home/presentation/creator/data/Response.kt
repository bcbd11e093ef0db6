/*
 * Converts an ImageData into a MixMedia with its size, thumbnail and url, always using Type 1.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.app.base.data.api.MixMedia

fun ImageData.toMixMedia(fromPreview: Boolean = true) = MixMedia(
    Type = 1,
    Width = width,
    Height = height,
    Thumb = thumb_url,
    Image = url,
    fromPreview = fromPreview
)
