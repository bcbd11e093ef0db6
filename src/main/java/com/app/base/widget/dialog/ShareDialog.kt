/*
 * Builds and shows a share sheet with two WeChat targets and sends the chosen share through
 * WeChatManager. showShareDialog fills a ShareContentHolder from the caller's block, reports a
 * share_icon event, then opens a bottom sheet whose list becomes a horizontal row of platforms.
 * Picking a platform calls shareToWeChat, which reports the button click, builds the share info
 * and loads a thumbnail. The share is sent from the image load callback.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.aichat.showBottomSheetDialog
import cn.lanvabex.lib.collect.CollectManager
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.imageloader.LoadCallback
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.R
import com.blankj.utilcode.util.ImageUtils
import app.log.AppLogger as Logger

fun showShareDialog(
    context: Context, refresh: Boolean, shareDialogBuilder: ShareContentHolder.() -> Unit
): Dialog {
    val holder = ShareContentHolder().apply(shareDialogBuilder)

    // The event is reported only when the content carries shareCollect data, and activity_id is
    // added only when it is non-empty. Any exception is logged, so the dialog still opens.
    holder.shareContent?.shareCollect?.run {
        try {
            val map = HashMap<String, Any>()
            map["page"] = page
            map["gid"] = gid
            map["post_id"] = postId
            if (!activityId.isNullOrEmpty()) map["activity_id"] = activityId
            map["type"] = mediaType
            map["name"] = "share_icon"
            CollectManager.reportSimple("share", map)
        } catch (e: Exception) {
            Logger.AppLogger.error("wxShare " + e)
        }
    }

    return context.showBottomSheetDialog(refresh) {
        title = "分享至"
        canceledOnTouchOutside = true
        // Replaces the sheet's list with a horizontal row of two platforms; a pick shares first
        // and then dismisses the dialog.
        contentListener = { dialog, recyclerView ->
            val platforms = ArrayList<SharePlatform>().apply {
                addAll(
                    listOf(
                        createSharePlatform(1),
                        createSharePlatform(2)
                    )
                )
            }
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter =
                PlatformAdapter(context, platforms, onSelectedPlatform = {
                    shareToWeChat(context, holder.shareContent, it)
                    dialog.dismiss()
                })
        }
        // Copies the holder's cancel listener as it is when this block runs, so later
        // reassignments on the holder are not seen.
        cancelListener = holder.cancelListener
    }
}

fun createSharePlatform(code: Int): SharePlatform {
    // Code 1 gives the first platform; any other code, not just 2, gives the second platform with
    // code 2.
    return when (code) {
        1 -> {
            SharePlatform(iconResId = R.drawable.icon_wechat_gray, name = "微信", code = 1)
        }
        else -> {
            SharePlatform(iconResId = R.drawable.icon_circle_gray, name = "朋友圈", code = 2)
        }
    }
}

fun shareToWeChat(context: Context, shareContent: ShareContent?, sharePlatform: SharePlatform) {
    // Callers must supply content; a null value throws before any event is reported or anything is
    // sent.
    if (shareContent == null) throw NullPointerException("no share content")

    // Scene 1 is used for platform code 1 and scene 2 for every other code; each branch reports
    // its own button event before yielding the scene.
    val scene = when (sharePlatform.code) {
        1 -> {
            shareContent.shareCollect?.run {
                try {
                    val map = HashMap<String, Any>()
                    map["page"] = page
                    map["gid"] = gid
                    map["post_id"] = postId
                    if (!activityId.isNullOrEmpty()) map["activity_id"] = activityId
                    map["type"] = mediaType
                    map["name"] = "weixin_share_btn"
                    CollectManager.reportSimple("share", map)
                } catch (e: Exception) {
                    Logger.AppLogger.error("wxShare " + e)
                }
            }
            1
        }
        else -> {
            shareContent.shareCollect?.run {
                try {
                    val map = HashMap<String, Any>()
                    map["page"] = page
                    map["gid"] = gid
                    map["post_id"] = postId
                    if (!activityId.isNullOrEmpty()) map["activity_id"] = activityId
                    map["type"] = mediaType
                    map["name"] = "moments_share_btn"
                    CollectManager.reportSimple("share", map)
                } catch (e: Exception) {
                    Logger.AppLogger.error("wxShare " + e)
                }
            }
            2
        }
    }
    val wxbuilder = WeChatShareInfo.Builder()
        .setScene(scene)
        .setTitle(shareContent.title)
        .setUrl(shareContent.url)
        .setDescription(shareContent.desc)

    val iconUrl = shareContent.imgUrl
    // Falls back to the app icon unless imgUrl is present with a non-empty path.
    var finalSource = ImageSource.ofResource(R.drawable.icon_app)
    iconUrl?.apply {
        if (!TextUtils.isEmpty(iconUrl.path)) finalSource = ImageSource.ofUri(iconUrl)
    }
    // Requests a 25dp square bitmap; the share is sent from whichever callback fires.
    ImageLoaderHolder.getImageLoader().loadBitmap(context, finalSource, true, dpToPx(25), dpToPx(25),
        object : LoadCallback<Bitmap> {
            // On load failure the app icon is used at 100 by 100 pixels, and that bitmap is
            // recycled only after send has taken its bytes.
            override fun onFailure() {
                val bitmap =
                    ImageUtils.getBitmap(R.drawable.icon_app, 100, 100)
                wxbuilder.setThumbData(ImageUtils.bitmap2Bytes(bitmap))
                WeChatManager.getInstance().send(wxbuilder)
                bitmap.recycle()
            }

            override fun onSuccess(resource: Bitmap) {
                try {
                    // Shrinks the encoded image to at most 32000 bytes by lowering quality; an
                    // exception here or in send is only logged.
                    val scaleImageData = ImageUtils.compressByQuality(resource, 32000L, false)
                    wxbuilder.setThumbData(scaleImageData)
                    WeChatManager.getInstance().send(wxbuilder)
                } catch (e: Exception) {
                    Logger.AppLogger.error("error: " + e)
                }
            }
        })
}
