/*
 * Publishes each sponsored products result to the given live data, first emptying the impression
 * use case's collection of tracked products.
 */
package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import kotlinx.coroutines.flow.FlowCollector

internal class SponsoredProductsCollector(
    private val viewModel: ProdsCatalogViewModel,
    private val sponsoredProductsLiveData: MediatorLiveData<Resource<SponsoredList>>
) : FlowCollector<Resource<SponsoredList>> {
    override suspend fun emit(value: Resource<SponsoredList>) {
        // Reset impression tracking before publishing the new result
        viewModel.trackSponsoredProductsImpressionUseCase.trackedProducts.clear()
        // postValue hands the value to the main thread, so it can be called from a background
        // coroutine.
        sponsoredProductsLiveData.postValue(value)
    }
}
