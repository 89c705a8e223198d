/*
 * Turns a list of native ad format IDs into a ShowAdvertisingSection state posted to the page
 * LiveData, together with the interstitial, the previous catalog and the sort and filter flags.
 */
package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData

internal class AdvertisingSectionCallback(
    private val data: MediatorLiveData<CatalogPageState>,
    private val viewModel: ProdsCatalogViewModel,
) : Function1<List<String>, Unit> {
    override fun invoke(nativeFormatIds: List<String>) {
        // An empty ID list posts nothing, so the page keeps its current state.
        if (nativeFormatIds.isNotEmpty()) {
            data.postValue(
                CatalogPageState.ShowAdvertisingSection(
                    viewModel._interstitial.value,
                    nativeFormatIds,
                    viewModel.previousCatalog,
                    viewModel._queryParams.value?.isSort,
                    viewModel._queryParams.value?.isFilter,
                ),
            )
        }
    }
}
