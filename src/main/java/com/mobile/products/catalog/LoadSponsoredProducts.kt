/*
 * Builds a handler that copies each sponsored request's query values and sponsored content into a
 * new request. It then launches a coroutine in the view model scope that fetches sponsored
 * products from the repository and collects every result into the given live data.
 */
package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import kotlinx.coroutines.launch
import sponsored.SponsoredProductsRequest

private suspend fun ProdsCatalogViewModel.loadSponsoredProducts(
    request: SponsoredProductsRequest,
    sponsoredProductsLiveData: MediatorLiveData<Resource<SponsoredList>>
) {
    val flow = fetchSponsoredProductsUseCase.repository.fetch(request)
    flow.collect(SponsoredProductsCollector(this, sponsoredProductsLiveData))
}

internal fun ProdsCatalogViewModel.sponsoredRequestHandler(
    sponsoredProductsLiveData: MediatorLiveData<Resource<SponsoredList>>
): (SponsoredProductsRequest) -> Unit = { sponsoredRequest ->
    val request = SponsoredProductsRequest(
        queryValues = sponsoredRequest.queryValues,
        sponsoredContent = sponsoredRequest.sponsoredContent
    )

    viewModelScope.launch {
        // The handler returns before any result arrives, and each call starts its own independent
        // load.
        loadSponsoredProducts(request, sponsoredProductsLiveData)
    }
}
