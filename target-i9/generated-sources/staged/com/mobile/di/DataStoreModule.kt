package com.mobile.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The preference stores the DI graph opens, one file each. The graph keeps one instance per
 * store: DataStore allows only one active instance per file.
 */
object DataStoreModule {
    @JvmStatic
    fun provideAirshipDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("airship_data_store") }
}

/** The app's settings store, read through AigDataStore. */
object AigDataStoreProvider {
    @JvmStatic
    fun createAigDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("aig_data_store") }
}

/** The store of the shop's session cookies, read through CookiesDataStore. */
object CookiesDataStoreProvider {
    @JvmStatic
    fun createCookiesDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("cookies_data_store") }
}

/** The store of the signed-in customer, read through CustomerSessionDataStoreFactory. */
object CustomerSessionDataStoreProvider {
    @JvmStatic
    fun createCustomerSessionDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("customer_session_data_store") }
}
