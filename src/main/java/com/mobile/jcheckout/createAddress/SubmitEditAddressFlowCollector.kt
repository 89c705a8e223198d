/*
 * Gives the edit-address submit result the same handling as the create submit: Loading while
 * pending, a success message and then Initial on success, and field messages or one resource error
 * on failure.
 */
package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for submit edit address operation
 */
internal class SubmitEditAddressFlowCollector(
    private val viewModel: JCheckoutAddressFormViewModel
) : FlowCollector<Resource<Unit>> {
    override suspend fun emit(value: Resource<Unit>) {
        when {
            value.isLoading() -> {
                // Show loading indicator while submitting address
                viewModel.formData.postValue(
                    CreateAddressViewState.Loading(listOf(Ordering.CreateAddress))
                )
            }
            value.isSuccess() -> {
                value.message?.apply {
                    viewModel.formState.postValue(CreateAddressEffect.ShowSuccessMessage(this))
                }

                // formData and formState are separate streams, so this reset does not replace the
                // success message posted just before.
                viewModel.formData.postValue(CreateAddressViewState.Initial)
            }
            value.isError() -> {
                // The elvis fallback fires only for a null map, because apply yields its non-null
                // receiver.
                value.validateMessages?.apply { viewModel.handleValidationMessages(this) } ?: viewModel.formState.postValue(CreateAddressEffect.ResourceEffect.ShowResourceError(Resource.copy(value)))
            }
        }
    }
}
