package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for submit edit address operation
 */
internal class SubmitEditAddressFlowCollector(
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
            // The message is posted only when present. The state is reset to Initial in either
            // case, which ends the loading state.
            value.isSuccess() -> {
                value.message?.apply {
                    viewModel.fieldErrors.postValue(CreateAddressEffect.ShowSuccessMessage(this))
                }

                viewModel.viewState.postValue(CreateAddressViewState.Initial)
            }
            value.isError() -> {
                // Per-field errors are used when validateMessages exists. Otherwise a general
                // resource error effect is posted.
                value.validateMessages?.apply { viewModel.handleValidationMessages(this) } ?: viewModel.fieldErrors.postValue(CreateAddressEffect.ShowResourceError(Resource.copy(value)))
            }
        }
    }
}
