/*
 * Reacts to the create-address submit result: Loading while it runs, an optional success message
 * and then a reset to Initial on success, and either field validation handling or a single
 * resource error on failure.
 */
package com.mobile.jcheckout.createAddress

import app.checkout.skeleton.Ordering
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for submit create address operation
 */
internal class SubmitCreateAddressFlowCollector(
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
                // A null message skips the effect, but the form still resets to Initial.
                value.message?.apply {
                    viewModel.formState.postValue(CreateAddressEffect.ShowSuccessMessage(this))
                }
                viewModel.formData.postValue(CreateAddressViewState.Initial)
            }
            value.isError() -> {
                // apply returns the map itself, so the fallback runs only when validateMessages is
                // null; an empty map shows no error at all.
                value.validateMessages?.apply { viewModel.handleValidationMessages(this) } ?: viewModel.formState.postValue(CreateAddressEffect.ResourceEffect.ShowResourceError(Resource.copy(value)))
            }
        }
    }
}
