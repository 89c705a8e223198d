/*
 * Applies each Resource from the edit-address request to the view model like the create flow, but
 * also surfaces server messages. Success tracks the page, fills the form and may show one event
 * error. An error still fills the form from any returned data, then shows field errors plus a
 * resource error on formState, or, with no validation messages, a FetchAddressFormError on
 * formData.
 */
package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for edit address data fetching
 */
internal class EditAddressFlowCollector(
    private val viewModel: JCheckoutAddressFormViewModel
) : FlowCollector<Resource<MyAccountAddressForm>> {
    override suspend fun emit(value: Resource<MyAccountAddressForm>) {
        when {
            value.isSuccess() -> {
                value.data?.let { formData ->
                    // Track screen with tracking info
                    formData.pageFormat?.trackingInfo?.let { tracking ->
                        viewModel.appTracker.trackCurrentPage(tracking)
                    }

                    viewModel.handleAddressFormLoaded(formData)
                }
                value.errorMessages?.let { validationErrors ->
                    if (validationErrors.isNotEmpty()) {
                        // Only the first value the map yields is shown and the other messages are
                        // dropped; for example {"phone": "Taken"} shows "Taken".
                        val errorMessage = validationErrors.values.first()
                        viewModel.formState.postValue(CreateAddressEffect.ShowEventError(errorMessage))
                    }
                }
            }
            value.isLoading() -> {
                // Show loading indicator while fetching address form
                viewModel.formData.postValue(
                    CreateAddressViewState.Loading(listOf(Ordering.CreateAddress))
                )
            }
            value.isError() -> {
                // Populate form with available data AND display validation errors
                value.data?.let { formData ->
                    viewModel.handleAddressFormLoaded(formData)
                }

                // Display field-level validation errors if available
                value.validateMessages?.let { validationMessages ->
                    viewModel.handleValidationMessages(validationMessages)
                    // postValue returns Unit, so this let always yields non-null and the run
                    // fallback fires only when validateMessages is null; an empty map still takes
                    // this branch.
                    viewModel.formState.postValue(CreateAddressEffect.ResourceEffect.ShowResourceError(Resource.copy(value)))
                }
                    ?: run {
                        // Show generic error if no validation messages
                        viewModel.formData.postValue(
                            CreateAddressViewState.FetchAddressFormError(Resource.copy(value))
                        )
                    }
            }
        }
    }
}
