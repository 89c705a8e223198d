package com.mobile.jdomain.repository.tallevik

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.usecases.configs.FetchOfflineCountryConfigsUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Applies the configuration of the shop chosen at start-up. The stored configuration is reused
 * when it was loaded for the same shop; otherwise it is fetched and written to every config
 * repository. CountryConfigsWorker then checks the API version in the background and refreshes
 * outdated configs.
 */
class TalleVikHandler private constructor(
    private val context: Context,
    private val talleVikRepository: TalleVikRepository,
    private val fetchOfflineCountryConfigsUseCase: FetchOfflineCountryConfigsUseCase,
    private val shopSelector: ShopSelector,
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun initCountryConfigs(shopId: String) {
        launch {
            val loadedForShop = talleVikRepository.isCountriesConfigsLoaded() && shopSelector.currency == shopId
            if (!loadedForShop) {
                val response = talleVikRepository.fetchCountryConfigs()
                if (response.hadSuccess()) {
                    fetchOfflineCountryConfigsUseCase.writeCountryConfigs(response.metadata)
                }
            }
            WorkManager.getInstance(context).enqueueUniqueWork(
                "country_configs",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<CountryConfigsWorker>()
                    .setInputData(workDataOf("country_code" to shopId))
                    .build()
            )
        }
    }

    companion object {
        @Volatile
        private var instance: TalleVikHandler? = null

        /**
         * One handler per process; the arguments of the first call are kept.
         */
        fun getInstance(
            context: Context,
            talleVikRepository: TalleVikRepository,
            fetchOfflineCountryConfigsUseCase: FetchOfflineCountryConfigsUseCase,
            shopSelector: ShopSelector,
        ): TalleVikHandler = instance ?: synchronized(this) {
            instance ?: TalleVikHandler(context, talleVikRepository, fetchOfflineCountryConfigsUseCase, shopSelector)
                .also { instance = it }
        }
    }
}
