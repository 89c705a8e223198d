/*
 * Serves the remote ads data source contract from a local placement DAO: reads return stored
 * native format IDs or placement info, and saveGads stores the product-page and catalog placements
 * from a config. Writes run fire-and-forget on the repository's own IO-backed scope, so a read
 * made right after may still see older data.
 */
package com.mobile.jdomain.repository.advertising

import app.config.entity.PlacementDTO
import advertising2.RemoteAdsDataSource
import com.mobile.jdb.dao.AdPlacementDao
import com.mobile.newFramework.objects.configs.Gads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AdsConfigsRepository(
    private val adsDAO: AdPlacementDao
) : RemoteAdsDataSource, CoroutineScope {

    /**
     * Backs coroutineContext, so each launch in saveGads runs on Dispatchers.IO, detached from the
     * caller's scope.
     */
    private val job = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    override suspend fun loadCategoryIds(productId: Int?): List<String> {
        // This async inherits the caller's dispatcher, unlike loadProductInfo, which pins its
        // query to IO.
        return coroutineScope { async { adsDAO.getNativeFormatIds(productId).map { it.toString() } } }.await()
    }

    override suspend fun loadProductInfo(productId: String): PlacementDTO? {
        return coroutineScope { async (Dispatchers.IO) { adsDAO.getAdInfo(productId) } }.await()
    }

    override fun saveGads(gads: Gads?) {
        gads?.placements?.let {
            launch {
                // A missing pdpTop still yields a placement, with a null adUnit and empty
                // keywords.
                val productItemInfo = PlacementDTO(adUnit = it.pdpTop?.adUnit).apply {
                    keywords = it.pdpTop?.nativeFormatIds ?: emptyList()
                }

                val categoryInfo = PlacementDTO(adUnit = it.catalogTop?.adUnit).apply {
                    keywords = it.catalogTop?.nativeFormatIds ?: emptyList()
                }

                adsDAO.replacePlacements(
                    productItemInfo,
                    categoryInfo
                )
            }
        // Without placements the stored ad configuration is cleared
        } ?: launch { adsDAO.resetAdData() }
    }
}
