/*
 * Robolectric tests for AppContext's storage manager and the saved user session. One test writes
 * to the stable store and the user store, reopens the stable store by name, and checks that
 * clearUserAssociated empties only the user store. The other saves a user and builds a fresh
 * AppRepository to show the session is read back from storage. It then logs out and checks that
 * another new repository sees no login.
 */
package com.app.base.data.app

import cn.garbevel.library.net.RetrofitHelp
import com.android.sdk.cache.getEntity
import com.app.base.AppContext
import com.app.base.data.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val storageManager get() = AppContext.storageManager

    @Test
    fun keyValueStorage() {
        storageManager.stableStorage().putBoolean("is_read_agreement", true)
        // The list is stored as an entity, and getEntity is given the full generic type
        // List<String> to read it back.
        storageManager.userStorage().put("drafts", listOf("a", "b"))

        assertEquals(listOf("a", "b"), storageManager.userStorage().getEntity<List<String>>("drafts"))
        // a store opened again by name reads what was written
        assertTrue(storageManager.newStorage("app_stable_storage", false).getBoolean("is_read_agreement", false))

        storageManager.clearUserAssociated()
        assertNull(storageManager.userStorage().getEntity<List<String>>("drafts"))
        // The stable flag must survive clearUserAssociated, while the user draft is gone.
        assertTrue(storageManager.stableStorage().getBoolean("is_read_agreement", false))
    }

    @Test
    fun userSessionIsRestoredAndLogoutClearsIt() {
        AppContext.appDataSource.saveUser(User(nick = "小明", user_id = "u1", token = "t1"))

        // A new repository over the same storage, so the login state and nick can only come from
        // what saveUser stored.
        val restored = AppRepository(AppContext.context, RetrofitHelp.getInstance(), storageManager)
        assertTrue(restored.userLogined())
        assertEquals("小明", restored.user().nick)

        // blockingAwait waits for the logout Completable to finish before the next repository is
        // built.
        restored.logout(false).blockingAwait()
        assertFalse(AppRepository(AppContext.context, RetrofitHelp.getInstance(), storageManager).userLogined())
    }
}
