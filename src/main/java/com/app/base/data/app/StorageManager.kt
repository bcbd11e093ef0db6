package com.app.base.data.app

import android.content.Context
import com.android.sdk.cache.CacheFactory
import com.android.sdk.cache.KeyValueStore

/**
 * The app's key-value stores: stable (kept across logins), user (cleared on logout), and named
 * ones made with [newStorage]. Each is an MMKV store from [CacheFactory].
 */
class StorageManager(private val context: Context) {

    companion object {
        private const val STABLE_STORAGE_ID = "app_stable_storage"
        private const val USER_STORAGE_ID = "app_user_storage"
        private const val POST_STORAGE_ID = "app_post_storage"
        private const val ACTIVITY_STORAGE_ID = "app_activity_storage"
    }

    private val stores = HashMap<String, KeyValueStore>()

    /** Stores whose content belongs to the logged-in user. */
    private val userAssociated = HashSet<String>()

    fun stableStorage(): KeyValueStore = newStorage(STABLE_STORAGE_ID, false)

    fun userStorage(): KeyValueStore = newStorage(USER_STORAGE_ID, true)

    fun postStorage(): KeyValueStore = newStorage(POST_STORAGE_ID, true)

    fun activityStorage(): KeyValueStore = newStorage(ACTIVITY_STORAGE_ID, true)

    /**
     * @param name store id
     * @param userAssociated true when the store is cleared with the user's data
     */
    @Synchronized
    fun newStorage(name: String, userAssociated: Boolean): KeyValueStore {
        if (userAssociated) {
            this.userAssociated.add(name)
        }
        return stores.getOrPut(name) {
            CacheFactory().createBuilder(context).setCacheId(name).build()
        }
    }

    /** Clears the user's stores. */
    @Synchronized
    fun clearUserAssociated() {
        userAssociated.forEach { newStorage(it, true).clear() }
    }
}
