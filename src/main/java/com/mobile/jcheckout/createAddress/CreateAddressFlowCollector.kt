/*
 * Turns each Resource from the create-address form request into view model updates: loading posts
 * Loading, success tracks the page and passes the form to handleAddressFormLoaded, and an error
 * posts FetchAddressFormError on formData.
 */
package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for create address data fetching
 */
internal class CreateAddressFlowCollector(
    private val viewModel: JCheckoutAddressFormViewModel
) : FlowCollector<Resource<MyAccountAddressForm>> {
    override suspend fun emit(value: Resource<MyAccountAddressForm>) {
        // Branches are tried in order and the first match wins; a Resource matching none posts
        // nothing.
        when {
            value.isSuccess() -> {
                // A success without data posts nothing, so formData keeps whatever it last held,
                // such as Loading.
                value.data?.let { formData ->
                    // Track screen with tracking info
                    formData.pageFormat?.trackingInfo?.let { tracking ->
                        viewModel.appTracker.trackCurrentPage(tracking)
                    }

                    viewModel.handleAddressFormLoaded(formData)
                }
            }
            value.isLoading() -> {
                // Show loading indicator while fetching address form
                viewModel.formData.postValue(
                    CreateAddressViewState.Loading(listOf(Ordering.CreateAddress))
                )
            }
            value.isError() -> {
                viewModel.formData.postValue(
                    CreateAddressViewState.FetchAddressFormError(Resource.copy(value))
                )
            }
        }
    }
}
