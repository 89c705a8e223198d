/*
 * Fulfils ReactiveSource by mapping its country, language and cart methods onto sponsored-product
 * and sponsored-content lookups. The remote product calls are wrapped in performRequestData, and
 * the stored advertising id is read from AigDataStore as a flow.
 */
package com.mobile.jdomain.repository.sponsoredcontent

import app.analytics.DataUtils
import app.catalog.CatalogSponsorRequester
import app.sponsored.SponsoredProductsApi
import valsadex.SponsoredContentDTO
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.datasource.remote.sponsoredProducts.SponsoredProductsRemoteDataSource
import flows.ReactiveSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SponsoredProductsRepository(
    sponsoredProductsDataSource: SponsoredProductsRemoteDataSource,
    private val sponsoredContentRepository: SponsoredContentRepository,
    private val aigDataStore: AigDataStore
) : ReactiveSource {
    /**
     * Public and typed as SponsoredProductsApi, so callers reach the remote source only through
     * that interface.
     */
    val sponsoredProductsApi: SponsoredProductsApi = sponsoredProductsDataSource

    /**
     * The stored advertising id, empty while none is stored.
     */
    override fun observeSelectedCountry(): Flow<String> {
        return aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "")
    }

    override suspend fun saveCountry(catalogSponsorRequester: CatalogSponsorRequester) = performRequestData {
        // If toArrayMap returns null, the request still goes out with an empty parameter map.
        val params = DataUtils.toArrayMap(catalogSponsorRequester.queryValues)?.toMap() ?: emptyMap()
        sponsoredProductsApi.fetchSponsoredProducts(params)
    }

    override suspend fun updateLanguage(sku: String, userIdentifier: String) = performRequestData {
        // Builds a product-page request for the given sku, with maxitems fixed at 15 and the
        // caller's user identifier.
        val params = HashMap<String, String>()
        params["page_type"] = "product"
        params["maxitems"] = "15"
        params["page_identifier"] = sku
        params["user_identifier"] = userIdentifier
        sponsoredProductsApi.fetchSponsoredProducts(params)
    }

    /**
     * Emits one value per collection; flowOn runs the sponsored-content fetch on the IO
     * dispatcher.
     */
    override fun observeCart(): Flow<SponsoredContentDTO> = flow {
        emit(sponsoredContentRepository.getSponsoredContent())
    }.flowOn(Dispatchers.IO)
}
