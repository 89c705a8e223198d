/*
 * Emits the stored id token for each DataStore snapshot, or an empty string whenever the logged-in
 * flag is not true; a missing token while logged in also becomes empty.
 */
package com.mobile.jdomain.customersession

import androidx.datastore.preferences.core.Preferences
import com.mobile.jdomain.customersession.CustomerSession.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class IdTokenFlow(
    private val source: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            val isLoggedIn = it[PreferenceKeys.loggedInKey] == true
            val id = if (isLoggedIn) it[PreferenceKeys.idTokenKey].orEmpty() else ""
            collector.emit(id)
        }
    }
}
