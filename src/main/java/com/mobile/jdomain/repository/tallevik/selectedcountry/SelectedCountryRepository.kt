/*
 * Reads the stored selected country's fields from a DAO and exposes them through named getters and
 * through the UserInfoStore contract. Each getter switches to the given dispatcher and turns a
 * null column into an empty string. The contract's getters simply delegate to these, and its
 * single setter writes one column. A deprecated singleton accessor gets the instance from the
 * application's component instead of building it here.
 */
package com.mobile.jdomain.repository.tallevik.selectedcountry

import app.dao.SelectedCountryDao
import country.TalleVikProvider
import app.context.AppContextHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import selectedcountry.UserInfoStore
import components.ComponentProvider

class SelectedCountryRepository(
    val selectedCountryDAO: SelectedCountryDao,
    val dispatcher: CoroutineDispatcher
) : UserInfoStore, CoroutineScope {

    val scope = CoroutineScope(dispatcher)

    /**
     * A missing value yields an empty string, so callers cannot tell an unset column from a stored
     * empty one.
     */
    suspend fun getSelectedCountryIso(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryIso() ?: ""
        }
    }

    suspend fun getSelectedCountryAuthorizationKey(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getUserAgentAuthorizationKey() ?: ""
        }
    }

    suspend fun getSelectedCountryName(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryName() ?: ""
        }
    }
    suspend fun getSelectedCountryUrl(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryUrl() ?: ""
        }
    }
    suspend fun getSelectedCountryFlag(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryFlag() ?: ""
        }
    }
    /**
     * Runs on the caller's context rather than dispatcher. The value lands in the country url
     * column, which getSelectedCountryUrl and getEmail read back.
     */
    override suspend fun setValue(selectedShippingId: String) {
        selectedCountryDAO.setCountryUrl(selectedShippingId)
    }

    // The stored-details contract names the country's fields by position: the ISO code, the
    // user-agent key, the name, the shop url and the flag.
    override suspend fun getSessionId(): String = getSelectedCountryIso()

    override suspend fun getUserId(): String = getSelectedCountryAuthorizationKey()

    override suspend fun getDeviceId(): String = getSelectedCountryName()

    override suspend fun getEmail(): String = getSelectedCountryUrl()

    override suspend fun getPhone(): String = getSelectedCountryFlag()

    /**
     * Coroutines launched on this repository use the scope built from dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        private var instance: SelectedCountryRepository? = null

        @Deprecated("use hilt to inject " + "SelectedCountryRepository" + " where it needed")
        fun getInstance(): SelectedCountryRepository {
            // The first call builds the instance through the component lookup, and every later
            // call returns that cached object.
            return instance ?: synchronized(this) {
                instance ?: run {
                    // Relies on AppContextHolder.application being available when the first call
                    // is made.
                    val context = AppContextHolder.application.applicationContext

                    val component = ComponentProvider.get(context, TalleVikProvider::class.java)

                    component.getSelectedCountryRepository().also { instance = it }
                }
            }
        }
    }
}
