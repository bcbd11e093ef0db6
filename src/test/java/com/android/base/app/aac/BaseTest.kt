/*
 * Tests DefaultLiveBus named channels with hand-made lifecycle owners in paused looper mode. Page
 * is a LifecycleOwner whose state the test sets directly through its LifecycleRegistry, so
 * observers become active at RESUMED and the owner can be destroyed without an activity. Channels
 * are looked up by name on every use. The tests check that a value reaches only the observers of
 * that name, and that a channel registered to an owner loses its value when the owner is
 * destroyed.
 */
package com.android.base.app.aac

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RobolectricTestRunner
import com.app.base.livedata.base.DefaultLiveBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaseTest {

    private class Page : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun valuePostedOnChannelReachesEveryObserverOfThatName() {
        val first = Page().apply { registry.currentState = Lifecycle.State.RESUMED }
        val second = Page().apply { registry.currentState = Lifecycle.State.RESUMED }
        val seen = mutableListOf<String>()
        // Setting value on the main thread dispatches to active observers synchronously, so seen
        // is filled without idling; the test_other observer must get nothing.
        DefaultLiveBus.channel<Boolean>("test_bind_success").observe(first) { seen += "first:$it" }
        DefaultLiveBus.channel<Boolean>("test_bind_success").observe(second) { seen += "second:$it" }
        DefaultLiveBus.channel<Boolean>("test_other").observe(first) { seen += "other:$it" }

        DefaultLiveBus.channel<Boolean>("test_bind_success").value = true

        assertEquals(listOf("first:true", "second:true"), seen)
    }

    @Test
    fun registeredChannelIsDroppedWhenItsOwnerIsDestroyed() {
        val page = Page().apply { registry.currentState = Lifecycle.State.RESUMED }
        DefaultLiveBus.register("test_country_list", page)
        DefaultLiveBus.channel<String>("test_country_list").value = "CN"

        // Moving the owner to DESTROYED must drop the registered channel, so a fresh lookup by the
        // same name has no value.
        page.registry.currentState = Lifecycle.State.DESTROYED

        assertNull(DefaultLiveBus.channel<String>("test_country_list").value)
    }
}
