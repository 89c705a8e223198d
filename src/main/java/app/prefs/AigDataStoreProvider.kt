/*
 * Contract for components that supply an AigDataStore through one getter.
 */
package app.prefs

import com.mobile.newFramework.utils.prefs.AigDataStore

interface AigDataStoreProvider {
    fun getAigDataStore(): AigDataStore
}
