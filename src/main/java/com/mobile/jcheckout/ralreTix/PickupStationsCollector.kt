/*
 * Maps Resource emissions of a pickup-station request onto the view model. LOADING shows default
 * skeletons and ERROR posts an error event on stationsFlow. SUCCESS posts Empty or PickupStations,
 * depending on whether the model has any stations.
 */
package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import pickupmodel.RalreTixModel2

internal class PickupStationsCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<RalreTixModel2?>
        when (resource.status) {
            // A SUCCESS with null data posts nothing and leaves the last posted state unchanged.
            Resource.Status.SUCCESS -> resource.data?.let { model ->
                with(viewModel) {
                    if (model.pickupStations().isNullOrEmpty()) {
                        stationsLiveData.postValue(RalreTixState.Empty)
                        // Returning from emit means a null or empty station list posts only Empty,
                        // never PickupStations.
                        return
                    }
                    // The whole model is posted, not just its station list.
                    stationsLiveData.postValue(RalreTixState.PickupStations(model))
                }
            }
            Resource.Status.LOADING -> with(viewModel) {
                stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            }
            Resource.Status.ERROR -> with(viewModel) {
                stationsFlow.postValue(RalreTixEvent.ResourceEvent.EventError(res = resource))
            }
            else -> Unit
        }
    }
}
