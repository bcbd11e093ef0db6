/*
 * Checks under Robolectric that a Boolean posted on a named DefaultLiveBus channel reaches an
 * observer bound to an activity. It also checks that destroying the activity registered for that
 * name leaves the channel with no value.
 */
package com.app.base.livedata.base

import android.os.Looper
import androidx.lifecycle.Observer
import com.app.base.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveBusTest {

    @Test
    fun aValuePostedOnAChannelReachesItsObservers() {
        val controller = Robolectric.buildActivity(DebugActivity::class.java).setup()
        val received = mutableListOf<Boolean>()
        DefaultLiveBus.channel<Boolean>("bind_phone_success").observe(controller.get(), Observer { received += it })
        DefaultLiveBus.register("bind_phone_success", controller.get())

        DefaultLiveBus.channel<Boolean>("bind_phone_success").postValue(true)
        // postValue delivers through the main looper, so the looper is drained before the
        // observer's list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), received)

        // once the registering screen is gone, a later screen does not get the old value
        controller.destroy()
        assertNull(DefaultLiveBus.channel<Boolean>("bind_phone_success").value)
    }
}
