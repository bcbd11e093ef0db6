package com.app.base.download

import android.Manifest
import android.content.ContentUris
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import cn.garbevel.bxtapp.StandIn
import com.app.base.AppContext
import com.app.base.debug.DebugActivity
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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun b4_downloadAMaterialIntoTheGallery() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        shadowOf(AppContext.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the gallery's copy of the file lands in this stream
        val gallery = ByteArrayOutputStream()
        shadowOf(AppContext.context.contentResolver).apply {
            setNextDatabaseIdForInserts(7)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), gallery)
        }

        MaterialDownloader(activity).download(StandIn.server.url() + "img/draw/42.png", 1)
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals("已保存至相册", (ShadowToast.getLatestToast().view as TextView).text.toString())
        val saved = shadowOf(AppContext.context.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("DCIM/Camera"))
        // a PNG
        assertEquals(0x89.toByte(), gallery.toByteArray()[0])
    }
}
