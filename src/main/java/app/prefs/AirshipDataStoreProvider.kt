/*
 * Contract for components that supply an AirshipDataStore through one getter.
 */
package app.prefs

import com.mobile.newFramework.utils.prefs.AirshipDataStore

interface AirshipDataStoreProvider {
    fun getAirshipDataStore(): AirshipDataStore
}
