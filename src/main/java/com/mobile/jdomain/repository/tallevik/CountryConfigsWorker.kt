/*
 * Refreshes the shop for a country and language as a WorkManager job, then fetches API information
 * and caches its version info. If the configurations section is reported outdated, it refreshes
 * the shop again and fetches country configs. An error from either fetch asks WorkManager to
 * retry, up to an attempt limit.
 */
package com.mobile.jdomain.repository.tallevik

import android.content.Context
import app.config.ApiInformationSource
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.newFramework.utils.cache.VersionInfoCache

internal class CountryConfigsWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so runs 0 to 3 do the work and the fifth run, with count 4,
        // fails.
        if (runAttemptCount > 3) {
            return Result.failure() // Fail permanently after more than 3 attempts
        }

        // A missing key does not stop the job; the empty default goes on into refreshShop.
        val countryCode = inputData.getString("country_code") ?: ""

        return fetchApiInfo(countryCode)
    }

    private suspend fun fetchApiInfo(countryCode: String) : Result {
        val languageCode = LanguagesRepository.getInstance().getLanguageCode()
        // The shop is set for this country and language before the API information request is
        // made.
        setLanguageConfig(countryCode, languageCode)
        val response = (TalleVikDependencies.apiInfoFactory.source as ApiInformationSource).getApiInformation()
        val versionInfo = response.data?.versionInfo
        // This runs before the response is checked, so it also happens on errors, with null when
        // there is no data.
        VersionInfoCache.save(appContext, versionInfo)
        return when {
            // Outdated configurations: refresh the shop and fetch the configs again
            response.isSuccess && response.data?.hasOutDatedSection("configurations") == true -> {
                setLanguageConfig(countryCode, languageCode)
                fetchCountryConfigs()
            }

            // Each retry raises runAttemptCount, which counts toward the limit checked in doWork.
            response.isError -> {
                Result.retry()
            }

            else -> {
                // This also covers a successful response with no outdated configurations.
                Result.success()
            }
        }
    }

    private suspend fun fetchCountryConfigs() : Result {
        val success =
            TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs()
        // A false result from the use case is treated as a failure that can be retried.
        return if (success) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    /**
     * Every refresh also fetches currency configs and reads the stored email and user id.
     */
    private suspend fun setLanguageConfig(countryCode: String, languageCode: String) {
        ShopSelector.getInstance().refreshShop(
            countryCode,
            SelectedCountryRepository.getInstance().getEmail(),
            SelectedCountryRepository.getInstance().getUserId(),
            languageCode,
            CurrencyInfoRepository.getInstance().fetchCountryConfigs())
    }
}
