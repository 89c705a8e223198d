package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.checkout.Cities
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for cities data fetching
 */
internal class CitiesFlowCollector(
    private val viewModel: JCheckoutAddressFormViewModel
) : FlowCollector<Resource<Cities>> {
    /**
     * Loading emissions are ignored here, so fetching cities never posts a loading state.
     */
    override suspend fun emit(value: Resource<Cities>) {
        when {
            value.isSuccess() -> {
                // A success with null data still posts FetchCitiesSuccess, carrying a null city
                // list.
                viewModel.formData.postValue(
                    CreateAddressViewState.FetchCitiesSuccess(value.data?.cities)
                )
            }
            // Errors go to formState rather than formData, so the form already shown stays in
            // place.
            value.isError() -> {
                viewModel.formState.postValue(CreateAddressEffect.ResourceEffect.ShowResourceError(Resource.copy(value)))
            }
        }
    }
}
