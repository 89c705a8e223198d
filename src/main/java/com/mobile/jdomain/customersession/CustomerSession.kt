/*
 * Keeps a customer's login state, login type, id token and profile fields in a preferences
 * DataStore from the injected factory, and exposes read-only views of them as flows. storeSession
 * writes the session only when the stored logged-in flag is not already true, and clearSession
 * wipes it. getUserSession and getIdToken wrap the DataStore's data flow in UserSessionFlow and
 * IdTokenFlow, which both gate their output on that same flag.
 */
package com.mobile.jdomain.customersession

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.utils.prefs.CustomerSessionDataStoreFactory
import com.mobile.newFramework.utils.prefs.CustomerSessionDataStoreFactoryEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import components.ComponentProvider

class CustomerSession(context: Context) {
    /**
     * These keys are shared with the three flow wrappers, and their string names are what is
     * persisted, so renaming one leaves data already saved under the old name unread.
     */
    object PreferenceKeys {
        val loggedInKey = booleanKey("is_user_logged_in")
        val loginTypeKey = intKey("login_type")

        val cartCountKey = intKey("user_cart_count")
        val unratedCountKey = intKey("user_unrate_count")
        val emailKey = stringKey("user_email")
        val firstNameKey = stringKey("user_first_name")
        val lastNameKey = stringKey("user_last_name")
        val genderKey = stringKey("user_gender")
        val birthdayKey = stringKey("user_birthday")
        val phoneKey = stringKey("user_phone")
        val userIdKey = stringKey("user_id")
        val idTokenKey = stringKey("user_id_token")
        val casIdKey = stringKey("USER_CAS_ID")
    }

    /**
     * Resolved once, when the instance is constructed, through the component entry point, so the
     * given context must be able to reach that entry point.
     */
    val dataStoreFactory: CustomerSessionDataStoreFactory =
        ComponentProvider.entryPoint(
            context,
            CustomerSessionDataStoreFactoryEntryPoint::class.java
        ).customerSessionDataStoreFactory

    /** The stored customer, or null while logged out. */
    fun getUserSession(): Flow<CustomerEntity?> = UserSessionFlow(dataStoreFactory.sessionDataStore.data)

    /** The stored id token, empty while logged out. */
    fun getIdToken(): Flow<String> = IdTokenFlow(dataStoreFactory.sessionDataStore.data)

    suspend fun clearSession() {
        // Removes every key, the logged-in flag included, so getUserSession then emits null and
        // getIdToken emits an empty string.
        dataStoreFactory.sessionDataStore.edit { it.clear() }
    }

    suspend fun storeSession(loginType: Int, entity: CustomerEntity?, idToken: String) {
        with(dataStoreFactory.sessionDataStore) {
            // An already stored logged-in session is left untouched
            if (LoggedInFlow(data).firstOrNull() != true) {
                // All fields go into one edit, so collectors never see the flag set without the
                // token and profile written in the same update.
                edit {
                    it[PreferenceKeys.loggedInKey] = true
                    it[PreferenceKeys.loginTypeKey] = loginType
                    it[PreferenceKeys.idTokenKey] = idToken

                    // A null entity or a null field is skipped rather than written, so that key
                    // keeps whatever value it already held.
                    entity?.id?.let { id -> it[PreferenceKeys.userIdKey] = id }
                    entity?.email?.let { email -> it[PreferenceKeys.emailKey] = email }
                    entity?.firstName?.let { firstName -> it[PreferenceKeys.firstNameKey] = firstName }
                    entity?.lastName?.let { lastName -> it[PreferenceKeys.lastNameKey] = lastName }
                    entity?.gender?.let { gender -> it[PreferenceKeys.genderKey] = gender }
                    entity?.birthday?.let { birthday -> it[PreferenceKeys.birthdayKey] = birthday }
                    entity?.phone?.let { phone -> it[PreferenceKeys.phoneKey] = phone }
                    entity?.CAS_Id?.let { casId -> it[PreferenceKeys.casIdKey] = casId }

                    // The counts are written only when an entity is given; with a null entity they
                    // stay absent, and UserSessionFlow reads them as -1.
                    entity?.run {
                        it[PreferenceKeys.unratedCountKey] = unratedCount
                        it[PreferenceKeys.cartCountKey] = cartCount
                    }
                }
            }
        }
    }
}
