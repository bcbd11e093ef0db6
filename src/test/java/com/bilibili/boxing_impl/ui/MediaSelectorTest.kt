/*
 * Runs BoxingActivity in multi-image mode with a maximum of two against a fake media store. It
 * waits for the photo fragment's adapter to hold every photo, checks one, confirms, then reads the
 * result intent. The Media provider decides which ids the adapter sees and in what order.
 */
package com.bilibili.boxing_impl.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.BaseMedia
import com.bribevan.mediaselector.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSelectorTest {

    /** The device's media store: three photos, no videos. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor takes the caller's projection as its columns, and each row gives three values
         * in that column order. A query on a URI outside external images gets no rows, so there
         * are no videos.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                // Ids run 3, 2, 1, the order the adapter is expected to keep; the last value grows
                // with the id, giving 3000 for id 3.
                for (id in 3 downTo 1) cursor.addRow(arrayOf<Any>(id.toLong(), "/sdcard/DCIM/$id.jpg", 1000L * id))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickPhotosFromMediaStore() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val intent = BoxingActivity.createIntent(RuntimeEnvironment.getApplication(), BoxingConfig(BoxingConfig.PickMode.MULTI_IMG).withMaxCount(2))
        val activity = Robolectric.buildActivity(BoxingActivity::class.java, intent).setup().get()

        val photos = activity.supportFragmentManager.fragments.filterIsInstance<BoxingMediaFragment>()
            .single { it.type == BoxingMediaFragment.MEDIA_TYPE_PHOTO }
        // The loop sleeps 20 ms and drains the main looper until the adapter holds three items or
        // 5000 ms pass. On timeout it just stops, and the next assertion reports the shortfall.
        val deadline = System.currentTimeMillis() + 5000
        while (photos.mediaAdapter.allMedias.size < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("3", "2", "1"), photos.mediaAdapter.allMedias.map { it.id })

        val grid = photos.requireView().findViewById<RecyclerView>(R.id.media_recycleview)
        // Measure and layout create the view holders, so adapter position 1, the photo with id 2,
        // can be found and its check view clicked.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.media_item_check).performClick()
        assertTrue(photos.mediaAdapter.selectedMedias.single().id == "2")

        val button = activity.window.decorView.rootView.let { root ->
            val found = ArrayList<android.view.View>(); root.findViewsWithText(found, "完成(1)", android.view.View.FIND_VIEWS_WITH_TEXT); found.single() as Button
        }
        button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableArrayListExtra<BaseMedia>(BoxingActivity.EXTRA_RESULT)!!
        assertEquals(listOf("2"), result.map { it.id })
    }
}
