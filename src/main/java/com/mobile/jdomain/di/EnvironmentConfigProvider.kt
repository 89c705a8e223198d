package com.mobile.jdomain.di

import com.google.firebase.perf.metrics.Trace
import app.config.entity.EnvironmentConfigEntity
import com.galtetia.shrekapi.ShrekSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.db.dao.EnvironmentConfigDao
import performance.PerformanceTracer

object EnvironmentConfigProvider: CoroutineScope by CoroutineScope(Dispatchers.IO) {
    var cachedConfig: EnvironmentConfigEntity? = null

    /**
     * The recommendations SDK of the app; EnvironmentConfigsRepository starts it when a country
     * config with a recommendations hash is stored.
     */
    val recommendationsSdk = ShrekSdk()

    /**
     * Until the launched load has set cachedConfig, or when the DAO is null or returns nothing,
     * each call builds a new default entity instead of returning null.
     */
    fun getConfig(): EnvironmentConfigEntity {
        return cachedConfig ?: EnvironmentConfigEntity(
            "", "", false, false, false, false, false, false, "", 0L, 0L, false, "", false,
            "", "", false, "", false, null, null, true, "", false, false
        )
    }

    fun initialize(dao: EnvironmentConfigDao?) {
        val trace: Trace = PerformanceTracer.startTrace("environmentConfigProvider_init")
        try {
            // The load runs on Dispatchers.IO, so initialize returns before cachedConfig is filled
            // and early getConfig callers see defaults.
            launch {
                cachedConfig = dao?.getEnvironmentConfig()
                // These flags only stay on while a recommendations hash is set
                cachedConfig?.homePageEnabled = cachedConfig?.homePageEnabled == true && cachedConfig?.recommendationsHash?.isNotBlank() == true
                cachedConfig?.accountModuleEnabled = cachedConfig?.accountModuleEnabled == true && cachedConfig?.recommendationsHash?.isNotBlank() == true
                cachedConfig?.pdvEnabled = cachedConfig?.pdvEnabled == true && cachedConfig?.recommendationsHash?.isNotBlank() == true
                cachedConfig?.boughtTogetherEnabled = cachedConfig?.boughtTogetherEnabled == true && cachedConfig?.recommendationsHash?.isNotBlank() == true
                cachedConfig?.noResultsPageEnabled = cachedConfig?.noResultsPageEnabled == true && cachedConfig?.recommendationsHash?.isNotBlank() == true
            }
        } finally {
            trace.stop()
        }
    }
}
