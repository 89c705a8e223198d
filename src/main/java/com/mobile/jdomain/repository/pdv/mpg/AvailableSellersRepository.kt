/*
 * Loads pages of available sellers from a remote data source through performRequestData, behind
 * one lazily created shared instance.
 */
package com.mobile.jdomain.repository.pdv.mpg

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.availableSellers.AvailableSellersRemoteDataSource
import app.paging.PageSource

class AvailableSellersRepository private constructor(
    private val availableSellersDataSource: AvailableSellersRemoteDataSource
) : PageSource {

    companion object {
        @Volatile
        private var INSTANCE: AvailableSellersRepository? = null

        fun getInstance(availableSellersDataSource: AvailableSellersRemoteDataSource): AvailableSellersRepository =
            INSTANCE ?: synchronized(this) {
                // Rechecked under the lock so racing callers build one instance; later calls
                // ignore their argument and keep the first data source.
                INSTANCE ?: AvailableSellersRepository(availableSellersDataSource).also { INSTANCE = it }
            }
    }

    /**
     * A null seed is sent as an empty string.
     */
    override suspend fun load(page: Int, seed: String?) = performRequestData {
        availableSellersDataSource.loadPage(
            page, seed.orEmpty()
        )
    }
}
