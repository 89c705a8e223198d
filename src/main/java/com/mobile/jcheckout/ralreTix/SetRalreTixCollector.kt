package com.mobile.jcheckout.ralreTix

import checkoutmodel.SetPickupStationResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SetRalreTixCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<SetPickupStationResponse?>
        when (resource.status) {
            Resource.Status.LOADING -> with(viewModel) {
                state.postValue(RalreTixState.Loading(skeletons = createDefaultSkeletons()))
            }
            Resource.Status.SUCCESS -> resource.data?.let { responseData ->
                if (responseData.data().type() == "shipping") {
                    viewModel.events.postValue(RalreTixEvent.ShippingSelectedEvent)
                }
            }
            Resource.Status.ERROR -> with(viewModel) {
                events.postValue(RalreTixEvent.ResourceEvent.EventError(res = Resource.toErrorResource(resource)))
            }
            else -> Unit
        }
    }
}
