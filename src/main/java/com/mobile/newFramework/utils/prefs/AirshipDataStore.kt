/*
 * Wraps a Preferences DataStore with generic suspend writes and Flow reads by typed key, and
 * defines the keys for Airship values. Writes run inside edit, so each is one atomic update.
 */
package com.mobile.newFramework.utils.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import components.ComponentProvider
import app.prefs.AirshipDataStoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class AirshipDataStore(
    private val dataStore: DataStore<Preferences>,
) {
    open suspend fun <T> removeData(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }

    open suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * Emits null while the key is absent, and emits again on every change to any key in the store,
     * not only this one.
     */
    open fun <T> getData(key: Preferences.Key<T>): Flow<T?> {
        return dataStore.data.map { it[key] }
    }

    /**
     * Substitutes defaultValue only when the key is missing; a stored value is returned unchanged.
     */
    open fun <T> getData(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return dataStore.data.map { it[key] ?: defaultValue }
    }

    object PreferencesKeys{

        val AIRSHIP_ENABLED = booleanPreferencesKey("UAirshipEnabled")
        val AIRSHIP_APP_OPENED = booleanPreferencesKey("UAirshipAppOpened")
        val AIRSHIP_CHANNEL_ID = stringPreferencesKey("UAirshipChannelId")
    }

    companion object{
        @Deprecated("use hilt to inject AigDataStore where it needed")
        fun getInstance(context: Context): AirshipDataStore {
            // Looks the instance up through the provider component for this context instead of
            // receiving it by injection.
            return ComponentProvider.get(context, AirshipDataStoreProvider::class.java).getAirshipDataStore()
        }
    }
}
