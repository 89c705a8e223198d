package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for submit create address operation
 */
internal class SubmitCreateAddressFlowCollector(
    private val viewModel: JCheckoutAddressFormViewModel
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        when {
            value.isLoading() -> {
                // Show loading indicator while submitting address
                viewModel.viewState.postValue(
                    CreateAddressViewState.Loading(listOf(Ordering.CreateAddress))
                )
            }
            // The success message is optional. The view state always returns to Initial, whether
            // or not a message exists.
            value.isSuccess() -> {
                value.message?.apply {
                    viewModel.fieldErrors.postValue(CreateAddressEffect.ShowSuccessMessage(this))
                }
                viewModel.viewState.postValue(CreateAddressViewState.Initial)
            }
            value.isError() -> {
                // Field-level validation messages take priority. The generic resource error is
                // posted only when validateMessages is null.
                value.validateMessages?.apply { viewModel.handleValidationMessages(this) } ?: viewModel.fieldErrors.postValue(CreateAddressEffect.ShowResourceError(Resource.copy(value)))
            }
        }
    }
}
