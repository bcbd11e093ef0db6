/*
 * Robolectric test that saving an image from GalleryActivity downloads it into the media store.
 * Before the tap, the test predicts the id the next image row will get and registers a stream for
 * that row's URI with the shadow ContentResolver, so the bytes written there can be checked. The
 * gallery opens with one downloadable MixMedia, the test taps the toolbar's save text and waits
 * for the toast. It then checks the new row's path, its MIME type and the copied bytes.
 */
package com.app.base.download

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.widget.TextView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.sysapp.gallery.GalleryActivity
import cn.garbevel.sysapp.gallery.data.GalleryInfo
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.api.MixMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Before
    fun setUp() {
        StandIn.pointApp()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = ShellTestSupport.idleUntil(what, condition)

    @Test
    fun downloadAMaterialIntoTheGallery() {
        val resolver = AppContext.context.contentResolver
        // The write permission is granted on the shadow context before the gallery opens.
        shadowOf(AppContext.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the media store's next image row; the copy's bytes land in this stream
        val nextId = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.maxOrNull() ?: 0 } + 1
        val copy = ByteArrayOutputStream()
        // The predicted id is the largest existing _ID plus one: rows 1, 2 and 3 give 4, and an
        // empty table gives 1. Output opened on that URI goes into copy.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nextId), copy)

        // A single image item whose URL is a PNG path on StandIn.server.
        val image = MixMedia(Id = "42", Type = 1, Image = StandIn.server.url() + "img/draw/42.png")
        val intent = Intent(AppContext.context, GalleryActivity::class.java)
            .putExtra("key_for_builder", GalleryInfo(position = 0, canDownload = true, mixMedias = listOf(image)))
        // GalleryInfo goes in under key_for_builder with canDownload true; position 0 selects the
        // only item.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // the toolbar's "save" text
        gallery.findViewById<TextView>(R.id.nav_bar_right_tv).performClick()
        // Any toast ends the wait; its text is checked on the next line.
        waitFor("the saved toast") { ShadowToast.getLatestToast() != null }

        assertEquals("已保存至相册", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // The new row is looked up by the predicted id. Its relative path must start with
        // DCIM/Camera and its MIME type must be image/jpeg, even though the bytes are a PNG.
        resolver.query(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nextId),
            arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(0).startsWith("DCIM/Camera"))
            assertEquals("image/jpeg", it.getString(1))
        }
        // the served PNG, whole
        val png = copy.toByteArray()
        // 0x89 is the first byte of the PNG signature. A size equal to the served file's shows the
        // download was written as served, not re-encoded.
        assertEquals(0x89.toByte(), png[0])
        assertEquals(java.net.URL(image.Image).readBytes().size, png.size)
    }
}
