/*
 * Converts each recommendations resource into a catalog success state and forwards it downstream,
 * keeping the resource's base, response and error fields.
 */
package com.mobile.jdomain.usecases.catalog

import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.CatalogLayout
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase.FetchCatalogState.Content as Success
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsCollector(
    private val collector: FlowCollector<Success>,
    private val useCase: FetchRecommendedUseCase
) : FlowCollector<Resource<RecommendedRemoteResponse>> {

    override suspend fun emit(value: Resource<RecommendedRemoteResponse>) {
        val layout = CatalogLayout(false, null, null)
        // No page is built when products is null or empty, so the catalog then carries only
        // catalogPage.
        val page = if (!value.data?.products.isNullOrEmpty()) {
            ProductsCatalogPage(
                layout,
                java.util.ArrayList(value.data?.products ?: listOf())
            )
        } else null

        val title = value.data?.title
        // The response title is copied onto its page object in place, before that page is put into
        // the catalog.
        if (title != null) {
            value.data?.page?.let { catalogPage ->
                catalogPage.title = title
            }
        }

        val catalog = ProductsCatalog(page = page, catalogPage = value.data?.page)
        val data = Resource(
            base = value.base,
            data = catalog,
            response = value.response,
            errors = value.errors,
            errorRequest = value.errorRequest,
            errorUrl = value.errorUrl,
            errorMessages = value.errorMessages
        )

        // A null useInfiniteScrolling setting counts as false.
        val useInfiniteScroll = EnvironmentConfigProvider.getEnvironmentConfig().useInfiniteScrolling ?: false
        val state = Success(data, null, null, useInfiniteScroll)

        // Exactly one state is emitted for each upstream value, including error resources that
        // have no data.
        collector.emit(state)
    }
}
