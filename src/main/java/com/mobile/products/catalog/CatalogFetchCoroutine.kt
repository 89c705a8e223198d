/*
 * Collects the fetch-catalog use case's flow for one request and posts each content state to the
 * given single-event live data, in the order the states are emitted.
 */
package com.mobile.products.catalog

import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import kotlinx.coroutines.flow.FlowCollector
import app.livedata.SingleEventLiveData
import app.catalog.CatalogRequest

suspend fun catalogFetchCoroutine(viewModel: ProdsCatalogViewModel, request: CatalogRequest, catalogSLD: SingleEventLiveData<FetchCatalogUseCase.FetchCatalogState.Content>) {

    // collect suspends until the flow completes, so this function returns only after the last
    // state is posted.
    viewModel.fetchCatalogUseCase.invoke(request).collect(object :
        FlowCollector<FetchCatalogUseCase.FetchCatalogState.Content> {
        override suspend fun emit(value: FetchCatalogUseCase.FetchCatalogState.Content) {
            catalogSLD.postValue(value)
        }
    })

}
