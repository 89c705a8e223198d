/*
 * Keeps one process-wide environment config in memory and loads it from a DAO on the IO
 * dispatcher. initialize() starts the load and returns at once. While the load runs, and whenever
 * it yields nothing, getConfig() hands out a built-in default entity. Before caching, the load
 * switches off the homepage, account, pdv, bought-together and no-results flags unless a
 * recommendations hash is present. A performance trace spans the whole load.
 */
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
    /**
     * Volatile so that a getConfig() call on another thread sees the value written by the IO
     * coroutine.
     */
    @Volatile
    var cachedConfig: EnvironmentConfigEntity? = null

    /**
     * The recommendations SDK of the app; EnvironmentConfigsRepository starts it when a country
     * config with a recommendations hash is stored.
     */
    val recommendationsSdk = ShrekSdk()

    /**
     * Without a cached value, each call builds a new default entity, so changes made to the
     * returned object are not kept.
     */
    fun getConfig(): EnvironmentConfigEntity {
        return cachedConfig ?: EnvironmentConfigEntity(
            "", "", false, false, false, false, false, false, "", 0L, 0L, false, "", false,
            "", "", false, "", false, null, null, true, "", false, false
        )
    }

    /**
     * Calling this again reloads and replaces the cache; a null dao ends with cachedConfig set to
     * null.
     */
    fun initialize(dao: EnvironmentConfigDao?) {
        val trace: Trace = PerformanceTracer.startTrace("environmentConfigProvider_init")
        launch {
            try {
                // If the DAO returns null, every line below is skipped by the safe calls and the
                // cache becomes null. If it throws, the previous cache stays as it was.
                val config = dao?.getEnvironmentConfig()
                // These flags only stay on while a recommendations hash is set
                config?.homePageEnabled = config?.homePageEnabled == true && config?.recommendationsHash?.isNotBlank() == true
                // Example: accountModuleEnabled true with recommendationsHash "  " gives false,
                // because a blank hash fails isNotBlank().
                config?.accountModuleEnabled = config?.accountModuleEnabled == true && config?.recommendationsHash?.isNotBlank() == true
                config?.pdvEnabled = config?.pdvEnabled == true && config?.recommendationsHash?.isNotBlank() == true
                config?.boughtTogetherEnabled = config?.boughtTogetherEnabled == true && config?.recommendationsHash?.isNotBlank() == true
                config?.noResultsPageEnabled = config?.noResultsPageEnabled == true && config?.recommendationsHash?.isNotBlank() == true
                cachedConfig = config
            } finally {
                // In finally so the trace stops even when the DAO call throws.
                trace.stop()
            }
        }
    }
}
