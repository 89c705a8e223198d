/*
 * Keeps country configuration, call-to-order, country-change and push-token state in a local table
 * through TalleVikDao, and reaches remote sources to fetch country configs and send push tokens.
 * Suspending readers switch to the injected dispatcher and map null DAO values to false or an
 * empty string. Fire-and-forget updates launch on the repository's own scope, which is built from
 * that same dispatcher. A companion factory hands out one shared instance.
 */
package com.mobile.jdomain.repository.tallevik

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import api.CountryConfigsApi
import app.context.AppContextHolder
import valsadex.TalleVikDTO
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.remote.datasource.remote.config.PushTokenRemoteDataSource
import app.dao.TalleVikDao
import app.tallevik.TalleVikGateway
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import responseapi.ResponseService

class TalleVikRepository(
    private val talleVikDAO: TalleVikDao,
    talleVikRemoteDataSource: CountryConfigsRemoteDataSource,
    pushTokenDataSource: PushTokenRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) : TalleVikGateway, CoroutineScope {

    /**
     * Delegating to scope makes every launch in this class run on the injected dispatcher, under
     * the scope's own job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * CoroutineScope adds a Job when the given context has none, so all launched updates share
     * that one parent.
     */
    private val scope = CoroutineScope(dispatcher)

    /**
     * The remote sources are kept only under their interface types, CountryConfigsApi and
     * ResponseService.
     */
    private val countryConfigsDataSource: CountryConfigsApi = talleVikRemoteDataSource
    private val pushTokenDataSource: ResponseService = pushTokenDataSource

    override suspend fun fetchCountryConfigs(): BaseResponse<CountryConfigs> {
        // No dispatcher switch happens here, so the call runs in the caller's coroutine context.
        return countryConfigsDataSource.getCountryConfigs()
    }

    override suspend fun isCountriesConfigsLoaded(): Boolean {
        return withContext(dispatcher) {
            // A null result counts as not loaded.
            talleVikDAO.getCountriesConfigsLoaded() ?: false
        }
    }

    override suspend fun saveCountryConfigs(configs: CountryConfigs) {
        // Unlike the readers, this insert runs on the caller's context, and the last three flags
        // are always true, true, false, whatever configs holds.
        talleVikDAO.insertTalleVik(
            TalleVikDTO(
                configs.phoneNumber,
                "",
                configs.isCallToOrderEnabled,
                configs.isFacebookAvailable,
                true,
                true,
                false
            )
        )
    }

    override fun updateAvailableCountriesLoaded() {
        // Returns at once and callers cannot await it; the row check runs before the flag write
        // within the launched coroutine.
        launch {
            createTalleVikIfNeeded()
            talleVikDAO.updateAvailableCountriesLoaded(true)
        }
    }

    suspend fun getCountryPhoneNumber(): String {
        return withContext(dispatcher) {
            talleVikDAO.getCountryPhoneNumber() ?: ""
        }
    }

    suspend fun hasCallToOrderFeature(): Boolean {
        return withContext(dispatcher) {
            val hasCallToOrderService = talleVikDAO.getCallToOrderEnabled()
            // A null flag and a false flag both disable the feature.
            if (hasCallToOrderService == null || !hasCallToOrderService) {
                return@withContext false
            }

            val countryPhoneNumber = talleVikDAO.getCountryPhoneNumber()
            // An enabled flag is not enough: a null or empty stored number also gives false.
            if (countryPhoneNumber.isNullOrEmpty()) {
                return@withContext false
            }

            // The device must be able to place phone calls
            val context = AppContextHolder.application.applicationContext
            val packageManager = context.packageManager
            val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Both checks must pass, so a device that reports the telephony feature but has
            // PHONE_TYPE_NONE still gives false.
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                    telephonyService.phoneType != TelephonyManager.PHONE_TYPE_NONE
        }
    }

    suspend fun isAvailableCountriesLoaded(): Boolean {
        return withContext(dispatcher) {
            talleVikDAO.getAvailableCountriesLoaded() ?: false
        }
    }

    suspend fun saveCountry(isInternational: Boolean) {
        // Records the country change, marks available countries as loaded and resets the
        // configs-loaded flag to false, all on the caller's context.
        talleVikDAO.updateCountryChanged(isInternational)
        talleVikDAO.updateAvailableCountriesLoaded(true)
        talleVikDAO.updateCountriesConfigsLoaded(false)
    }

    /**
     * Whatever the name suggests, this always writes false, without waiting.
     */
    fun updateCountriesConfigsLoaded() {
        launch {
            talleVikDAO.updateCountriesConfigsLoaded(false)
        }
    }

    // Inserts an empty configuration row when the table has none yet
    private suspend fun createTalleVikIfNeeded() {
        val hasAtLeastOneRow = withContext(dispatcher) {
            talleVikDAO.getTalleVik() != null
        }
        // Only an empty table gets the default TalleVikDTO.
        if (!hasAtLeastOneRow) {
            talleVikDAO.insertTalleVik(TalleVikDTO())
        }
    }

    suspend fun updatePushToken(pushToken: String) {
        withContext(dispatcher) {
            // The request happens only when the token differs from the stored one, and the token is
            // stored only once the shop took it, so a failed send is tried again with the same token.
            if (talleVikDAO.getPushToken() != pushToken) {
                if (pushTokenDataSource.requestResponse(pushToken).hadSuccess()) {
                    talleVikDAO.updatePushToken(pushToken)
                }
            }
        }
    }

    fun clearPushToken() {
        launch {
            // With the stored token empty, the next updatePushToken call with any non-empty token
            // counts as changed and is sent again.
            talleVikDAO.updatePushToken("")
        }
    }

    companion object Factory {
        var instance: TalleVikRepository? = null

        fun create(
            talleVikDAO: TalleVikDao,
            talleVikDataSource: CountryConfigsRemoteDataSource
        ): TalleVikRepository = instance ?: synchronized(this) {
            instance ?: TalleVikRepository(
                talleVikDAO,
                talleVikDataSource,
                PushTokenRemoteDataSource(ApiClient.getInstance().service),
                Dispatchers.IO
            ).also { instance = it }
        }
    }
}
