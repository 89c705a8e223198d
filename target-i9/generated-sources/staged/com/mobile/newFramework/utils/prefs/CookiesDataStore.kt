package com.mobile.newFramework.utils.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Represents maximum access to DataStore.
 */
class CookiesDataStore(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Stores a cookie inside [DataStore]
     *
     * @param cookieName name of the cookie to store in the [DataStore].
     * @param cookie value of cookie.
     */
    suspend fun storeCookie(cookieName: String, cookie: String) {
        // The edit is applied atomically, and storing under an existing name replaces its previous
        // value.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(cookieName)] = cookie
        }
    }

    /**
     * Deletes a cookie inside [DataStore]
     *
     * @param cookieName name of the cookie to delete in the [DataStore].
     */
    suspend fun deleteCookie(cookieName: String) {
        dataStore.edit { preferences ->
            val key = stringPreferencesKey(cookieName)
            // Removing a name that was never stored changes nothing and raises no error.
            preferences.remove(key)
        }
    }

    /**
     * Retrieve all [DataStore] Cookies
     *
     * @return a Flow object with the map of all cookies.
     */
    fun getAllCookies(): Flow<Map<Preferences.Key<*>, Any>> {
        // Emits a fresh snapshot after every edit; map keys are Preferences keys, not plain names.
        return dataStore.data.map { it.asMap() }
    }

    /**
     * Resets all DataStore Cookies
     */
    suspend fun clear() {
        dataStore.edit { it.clear() }
    }
}
