/*
 * Drives VideoPlayerHelper through attach, resume, pause, resume and release on one
 * SimpleVideoView, reading its state from Robolectric's ShadowVideoView. Attach is expected to put
 * the view first in the container and set its URI. Release is expected to suspend the view and
 * empty the container.
 */
package com.app.base.video

import android.net.Uri
import android.widget.FrameLayout
import com.app.base.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    @Test
    fun videoPlaysPausesAndResumesWhereItStopped() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val video = SimpleVideoView(activity)
        val helper = VideoPlayerHelper()

        helper.attach(container, video, Uri.parse("http://127.0.0.1/start.mp4"))
        assertSame(video, container.getChildAt(0))
        assertEquals(Uri.parse("http://127.0.0.1/start.mp4"), shadowOf(video).videoURIString.let(Uri::parse))

        helper.resume()
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

        video.seekTo(1500)
        helper.pause()
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).currentVideoState)

        // Moving to 0 while paused shows that resume returns to the 1500 ms held at pause, not to
        // where the view was left.
        video.seekTo(0)
        helper.resume()
        assertEquals(1500, video.currentPosition)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

        helper.release()
        assertEquals(ShadowVideoView.SUSPEND, shadowOf(video).currentVideoState)
        assertEquals(0, container.childCount)
    }
}
