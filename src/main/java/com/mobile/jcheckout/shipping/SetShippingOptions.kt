/*
 * Sends the user's shipping choice to the repository and reacts to each emitted resource: loading
 * posts skeletons, and errors post an error effect and an error state. On success it tracks the
 * choice, then either triggers the delivery-type action or reloads the sections with
 * GetShippingSections on viewModelScope. The shouldNavigate flag given at construction picks
 * between those two success paths.
 */
package com.mobile.jcheckout.shipping

import androidx.lifecycle.viewModelScope
import com.mobile.jcheckout.shipping.ShippingEffect.ResourceEffect.EventError
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SetShippingOptions(
    private val viewModel: JCheckoutShippingViewModel,
    private val shippingOptionsModel: SelectedShippingOptionsModel,
    private val shouldNavigate: Boolean,
) {
    suspend operator fun invoke() {
        // The cast throws if deps is not a CheckoutShippingRepository.
        val repository =
            viewModel.setCheckoutShippingOptionsUseCase.deps as CheckoutShippingRepository
        repository.setShippingOptions(shippingOptionsModel)
            .collect(ShippingOptionsCollector(viewModel, shippingOptionsModel, shouldNavigate))
    }

    /**
     * T is never inspected: only the status is read, plus the resource itself on error.
     */
    class ShippingOptionsCollector<T>(
        private val viewModel: JCheckoutShippingViewModel,
        private val model: SelectedShippingOptionsModel,
        private val shouldNavigate: Boolean,
    ) : FlowCollector<Resource<T>> {

        override suspend fun emit(value: Resource<T>): Unit = with(viewModel) {
            when (value.status) {
                Resource.Status.SUCCESS -> {
                    // latitude and longitude hold what GetShippingSections last stored (the total
                    // and the shipping fee), sent as strings, so "null" is sent if no summary has
                    // loaded.
                    appTracker.trackCheckoutShipping(
                        latitude.toString(),
                        model.method,
                        longitude.toString()
                    )
                    if (shouldNavigate) {
                        setShippingListener(ShippingAction.ClickChangeDeliveryType)
                    } else {
                        // The reload is launched as a new coroutine on the view model's dispatcher
                        // rather than awaited, so emit returns before the sections refresh, and
                        // the reload posts its own loading state.
                        viewModelScope.launch(dispatcher) {
                            GetShippingSections(viewModel).invoke()
                        }
                    }
                }

                Resource.Status.LOADING -> {
                    val skeletons = buildSkeletons()
                    shippingEvents.postValue(ShippingSectionsState.Loading(skeletons))
                }

                Resource.Status.ERROR -> {
                    effects.postValue(EventError(value))
                    shippingEvents.postValue(ShippingSectionsState.ErrorShippingSections(value))
                }
            }
        }
    }
}
