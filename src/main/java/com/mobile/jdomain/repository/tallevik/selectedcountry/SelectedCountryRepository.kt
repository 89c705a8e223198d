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

    override suspend fun getSelectedCountryIso(): String {
        return withContext(dispatcher) {
            // A missing value comes back as an empty string, not null; the other getters below
            // follow the same rule.
            selectedCountryDAO.getCountryIso() ?: ""
        }
    }

    override suspend fun getSelectedCountryAuthorizationKey(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryAuthorizationKey() ?: ""
        }
    }

    override suspend fun getSelectedCountryName(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryName() ?: ""
        }
    }
    override suspend fun getSelectedCountryUrl(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryUrl() ?: ""
        }
    }
    override suspend fun getSelectedCountryFlag(): String {
        return withContext(dispatcher) {
            selectedCountryDAO.getCountryFlag() ?: ""
        }
    }
    override suspend fun setValue(value: String?) {
        selectedCountryDAO.setCountryUrl(value)
    }

    /**
     * Delegates to scope, so coroutines launched on this repository run on dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        private var instance: SelectedCountryRepository? = null

        @Deprecated("use hilt to inject " + "SelectedCountryRepository" + " where it needed")
        fun getInstance(): SelectedCountryRepository {
            // The first call builds the repository through the component lookup; every later call
            // returns that same cached object.
            return instance ?: synchronized(this) {
                instance ?: run {
                    // The application context is used because the cached singleton outlives any
                    // shorter-lived context.
                    val context = AppContextHolder.application.applicationContext

                    val component = ComponentProvider.get(context, TalleVikProvider::class.java)

                    component.getSelectedCountryRepository().also { instance = it }
                }
            }
        }
    }
}
