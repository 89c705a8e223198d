package com.mobile.jdomain.usecases.catalog

import app.sponsored2.SponsoredProductsHolder
import app.analytics.StringSetStore
import app.catalog.CatalogRequest
import valsadex.SponsoredContentDTO
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.catalog.CatalogRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.checkout.actions.RepositoryAction
import flows.ReactiveSource
import lastsearch.LastSearchHolder

/**
 * Builds the catalog screen state by joining sponsored content, the catalog page and app
 * configuration into one stream, with search-history and wishlist updates done as side effects.
 */
class FetchCatalogUseCase(
    private val catalogRepository: CatalogRepository,
    private val sponsoredConfigUseCase: RepositoryAction,
    private val fetchAdvertisingIdUseCase: SponsoredProductsHolder,
    private val addLastSearchUseCase: LastSearchHolder,
    private val fetchConfigurationsUsecase: FetchConfigurationsUseCase
) {

    /**
     * The result emits only after each of the three upstream flows has emitted once, then again
     * whenever any of them emits, reusing the latest values of the others.
     */
    suspend operator fun invoke(request: CatalogRequest): Flow<FetchCatalogState.Content> {
        // The sponsored-products repository is the holder's dependency (kind 0).
        val flowSponsored = (sponsoredConfigUseCase.deps as ReactiveSource).observeCart()
            .map {
                // A null cart value becomes a default SponsoredContentDTO; the selected country is
                // read once per emission and becomes an empty string when the flow ends without a
                // value.
                Pair(it ?: SponsoredContentDTO(), fetchAdvertisingIdUseCase.repository.observeSelectedCountry().firstOrNull() ?: "")
            }
        val flowCatalog = flowSponsored
            .combine(catalogRepository.getCatalogPage(request.queryValues)) { pair, resource ->
                resource.data?.apply {
                    cms?.forEach {
                        // This mutates the page data in place: each CMS item is coloured exactly
                        // when the page format defines a CMS background colour.
                        it.isPageColoured = pageFormat?.cmsBackgroundColor != null
                    }
                }
                // Last-search history is updated only for a search query ("q") with a successful
                // first page.
                if(request.queryValues.containsKey("q")) {
                    if(resource.isSuccess) {
                        if(resource.data?.catalogPage?.pageInfo?.currentPage == 1) {
                            resource.data?.catalogPage?.products?.let {
                                // Products that are null or have a null or empty sku are dropped;
                                // for example [A with sku "1", null, B with sku ""] saves only A
                                // under the "q" value.
                                addLastSearchUseCase.lastSearchRepository.updateItems(
                                    it.filter { product -> !product?.sku.isNullOrEmpty() }.mapNotNull { product -> product },
                                    request.queryValues.getAsString("q")
                                )
                            }
                        }
                    }
                }
                // On the first page, add the flash sale countdown widget when none is present
                if (resource.data?.catalogPage?.pageInfo?.currentPage == 1) {
                    val countdownObj =
                        resource.data?.seltaRiaTabs?.firstOrNull { it.countdown != null }
                    val cms = resource.data?.cms
                    // The countdown is appended only when no CMS item has type "countdown_timer"
                    // and some tab carries a countdown.
                    if (cms?.none { it.type == "countdown_timer" } == true && countdownObj != null) {
                        countdownObj.countdown?.let {
                            // The copy takes its active flag from the owning tab and is marked as
                            // a flash sale without bottom margin.
                            resource.data?.cms = cms +
                                it.copy(
                                    isActive = countdownObj.isActive,
                                    hideMarginBottom = true,
                                    isFlashSale = true
                                )
                        }
                    }
                }
                // Every emission, including re-runs caused by other flows, adds the sku of each
                // wishlisted product to the shared StringSetStore.
                resource.data?.catalogPage?.products?.forEach { item ->
                    if(item?.isWishList == true)
                        StringSetStore.addString(item.sku)
                }
                // The slot order here (content, country string, resource) is what the final
                // combine reads as first, second and third.
                Triple(pair.first, pair.second, resource)
            }
        // isFMCG falls back to false when the configs or their flag are null.
        return flowCatalog.combine(fetchConfigurationsUsecase.fetchConfigurations()) { result, configs ->
            FetchCatalogState.Content(
                resource = result.third,
                sponsoredContent = result.first,
                advId = result.second,
                isFMCG = configs?.addQuantityEnabled ?: false
            )
        }.catch { emit(FetchCatalogState.Content(resource = Resource.factory.error(it.localizedMessage), sponsoredContent = null, advId =  null, isFMCG =  false)) }
    }

    /**
     * Content is the only state; a failure anywhere upstream yields one Content carrying an error
     * resource with the exception's message, after which the flow completes.
     */
    sealed class FetchCatalogState {
        data class Content(val resource : Resource<ProductsCatalog>,
                                     val sponsoredContent: SponsoredContentDTO?,
                                     val advId: String?,
                                     val isFMCG : Boolean) : FetchCatalogState()
    }

}
