package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import pickupmodel.RalreTixModel2

internal class PickupStationsCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<RalreTixModel2?>
        when (resource.status) {
            // A SUCCESS with null data posts no state.
            Resource.Status.SUCCESS -> resource.data?.let { model ->
                with(viewModel) {
                    if (model.pickupStations().isNullOrEmpty()) {
                        state.postValue(RalreTixState.Empty)
                        // Returning from emit means a null or empty station list posts only Empty,
                        // never PickupStations2.
                        return
                    }
                    state.postValue(RalreTixState.PickupStations2(data = model))
                }
            }
            Resource.Status.LOADING -> with(viewModel) {
                state.postValue(RalreTixState.Loading(skeletons = createDefaultSkeletons()))
            }
            Resource.Status.ERROR -> with(viewModel) {
                events.postValue(RalreTixEvent.ResourceEvent.EventError(res = Resource.toErrorResource(resource)))
            }
            else -> Unit
        }
    }
}
