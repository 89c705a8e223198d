/*
 * Passes the raw logged-in flag through for each preferences snapshot, emitting null when the key
 * is absent; storeSession reads only its first value.
 */
package com.mobile.jdomain.customersession

import androidx.datastore.preferences.core.Preferences
import com.mobile.jdomain.customersession.CustomerSession.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class LoggedInFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect { collector.emit(it[PreferenceKeys.loggedInKey]) }
    }

}
