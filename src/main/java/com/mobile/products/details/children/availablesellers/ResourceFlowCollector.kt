/*
 * Turns each resource from the available-sellers fetch into AvailableSellersState updates on
 * sellersLiveData. It also keeps the view model's isLoading flag and currentSku in step: isLoading
 * is cleared on success or error, and currentSku is set only after a successful load.
 */
package com.mobile.products.details.children.availablesellers

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.OfferListObject
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlowCollector(
    private val viewModel: AvailableSellersViewModel,
    private val sku: String
) : FlowCollector<Resource<OfferListObject>> {

    override suspend fun emit(resource: Resource<OfferListObject>) {
        if (resource.isLoading) {
            // An empty currentSku means nothing has loaded yet, so the first fetch shows the idle
            // state and later fetches, such as paging, show the loading state.
            if (viewModel.currentSku.isEmpty()) {
                viewModel.sellersLiveData.postValue(AvailableSellersState.IdleState)
            } else {
                viewModel.sellersLiveData.postValue(AvailableSellersState.LoadingState)
            }
        }

        if (resource.isSuccess) {
            viewModel.isLoading = false
            viewModel.currentSku = sku
            viewModel.appTracker.trackCurrentPage("Product", "Product Mpg Detail", sku)
            // Page 1 carries the seller total; any other page, including a null pagination, is
            // posted as an update.
            when (resource.data?.pagination?.currentPage) {
                1 -> {
                    val segmentationOfferList = resource.data?.offerList
                    viewModel.sellersLiveData.postValue(
                        AvailableSellersState.AvailableSellersPopulatedState(
                            segmentationOfferList,
                            segmentationOfferList?.totalSellers
                        )
                    )
                }
                else -> {
                    viewModel.sellersLiveData.postValue(AvailableSellersState.AvailableSellersUpdateState(resource.data?.offerList))
                }
            }
        }

        if (resource.isError) {
            viewModel.sellersLiveData.postValue(AvailableSellersState.ErrorState(resource))
            // Errors also reach offerListLiveData as the raw resource.
            viewModel.offerListLiveData.postValue(resource)
            viewModel.isLoading = false
        }
    }
}
