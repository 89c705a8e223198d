/*
 * Wraps a Jetpack DataStore of Preferences so callers can read, write and remove typed keys. Reads
 * map the store's data flow to one key's value, either nullable or with a fallback. Writes and
 * removals each run inside a single edit transaction. For Java callers, bridges return a
 * CompletableFuture started on GlobalScope with the IO dispatcher.
 */
package com.mobile.newFramework.utils.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import components.ComponentProvider
import app.prefs.AigDataStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.future.future
import java.util.concurrent.CompletableFuture

open class AigDataStore constructor(
    private val dataStore: DataStore<Preferences>
) {

    object PreferencesKeys {
        @JvmField
        val VERSION_UNWANTED = intPreferencesKey("version_unwanted")
        val IN_APP_REVIEW_LAST_SHOWN = longPreferencesKey("date_inapp_review_last_shown")
        val RATING_DIALOG_FIRST_TIME = booleanPreferencesKey("rating_dialog_first_time")
        val CATALOG_LIST_STYLE = booleanPreferencesKey("catalog_list_style")
        val MISSING_PLAY_SERVICE_MESSAGE = booleanPreferencesKey("key_missing_play_service_message")
        @JvmField
        val UPDATE_DIALOG_SEEN = booleanPreferencesKey("update_seen")
        val ADVERTISING_ID = stringPreferencesKey("key_adv_id")
        val FIREBASE_DEVICE_ID = stringPreferencesKey("firebase_device_id")
        val FIREBASE_TOKEN_ID = stringPreferencesKey("firebase_token_id")
        @JvmField
        val USER_ID = stringPreferencesKey("user_id")
    }

    /**
     * Emits null while the key is absent, and emits again each time the store changes.
     */
    open fun <T> getData(key: Preferences.Key<T>): Flow<T?> {
        return dataStore.data.map {
            it[key]
        }
    }

    @Suppress("DeferredIsResult")
    open fun <T> getDataFromJava(key: Preferences.Key<T>): CompletableFuture<T?> {
        // firstOrNull takes only the current snapshot and stops collecting, so the future
        // completes with null when the key is missing.
        return GlobalScope.future(Dispatchers.IO) {
            getData(key).firstOrNull()
        }
    }
    @Suppress("DeferredIsResult")
    open fun <T> saveDataFromJava(key: Preferences.Key<T>, value: T): CompletableFuture<Unit> {
        return GlobalScope.future(Dispatchers.IO) {
            saveData(key, value)
        }
    }

    /**
     * For example, with nothing stored and a defaultValue of false, the flow emits false.
     */
    open fun <T> getData(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return dataStore.data.map {
            it[key] ?: defaultValue
        }
    }

    /**
     * edit applies the change atomically and suspends until the change is written.
     */
    open suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        dataStore.edit {
            it[key] = value
        }
    }

    /**
     * Removing a key that is not stored leaves the preferences unchanged.
     */
    open suspend fun <T> removeData(key: Preferences.Key<T>) {
        dataStore.edit {
            it.remove(key)
        }
    }

    companion object {
        @Deprecated(message = "use hilt to inject AigDataStore where it needed")
        fun getInstance(context: Context): AigDataStore {
            return ComponentProvider.get(context, AigDataStoreProvider::class.java).getAigDataStore()
        }

    }
}
