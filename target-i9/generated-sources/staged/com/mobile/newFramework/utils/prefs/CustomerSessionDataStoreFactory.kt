package com.mobile.newFramework.utils.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class CustomerSessionDataStoreFactory(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Always returns the constructor's instance, and calls are serialized on this object.
     */
    @get:Synchronized
    val sessionDataStore: DataStore<Preferences>
        get() = dataStore
}
