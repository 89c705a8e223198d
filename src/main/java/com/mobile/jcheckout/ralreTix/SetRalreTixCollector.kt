/*
 * Reacts to the result of saving a pickup station. LOADING shows skeletons and ERROR posts an
 * error event. SUCCESS posts ShippingSelectedEvent only when the returned form type is shipping.
 */
package com.mobile.jcheckout.ralreTix

import checkoutmodel.AddressFormMode
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SetRalreTixCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<AddressFormMode?>
        when (resource.status) {
            Resource.Status.LOADING -> with(viewModel) {
                stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            }
            Resource.Status.SUCCESS -> resource.data?.let { responseData ->
                if (responseData.data().type() == "shipping") {
                    viewModel.stationsFlow.postValue(RalreTixEvent.ShippingSelectedEvent)
                }
            }
            Resource.Status.ERROR -> with(viewModel) {
                stationsFlow.postValue(RalreTixEvent.ResourceEvent.EventError(res = resource))
            }
            else -> Unit
        }
    }
}
