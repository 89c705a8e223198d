/*
 * Rebuilds a CustomerEntity from each preferences snapshot while the logged-in flag is true and
 * emits null otherwise, so collectors receive a fresh entity on every DataStore change.
 */
package com.mobile.jdomain.customersession

import androidx.datastore.preferences.core.Preferences
import com.mobile.jdomain.customersession.CustomerSession.PreferenceKeys
import com.mobile.newFramework.objects.login.CustomerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UserSessionFlow(
    private val source: Flow<Preferences>
) : Flow<CustomerEntity?> {
    override suspend fun collect(collector: FlowCollector<CustomerEntity?>) {
        source.collect {
            collector.emit(
                if (it[PreferenceKeys.loggedInKey] == true)
                    CustomerEntity().apply {
                        email = it[PreferenceKeys.emailKey]
                        firstName = it[PreferenceKeys.firstNameKey]
                        lastName = it[PreferenceKeys.lastNameKey]
                        gender = it[PreferenceKeys.genderKey]
                        birthday = it[PreferenceKeys.birthdayKey]
                        phone = it[PreferenceKeys.phoneKey]
                        id = it[PreferenceKeys.userIdKey]
                        // A missing count becomes -1. For example, a session stored with a null
                        // entity emits unratedCount -1 and cartCount -1, while its absent string
                        // fields stay null.
                        unratedCount = it[PreferenceKeys.unratedCountKey] ?: -1
                        cartCount = it[PreferenceKeys.cartCountKey] ?: -1
                        CAS_Id = it[PreferenceKeys.casIdKey]
                    }
                else
                    null
            )
        }
    }
}
