/*
 * Turns each Resource from the region-cities request into view-model updates. LOADING posts
 * default skeletons and ERROR posts an error event on stationsFlow. SUCCESS posts the city list,
 * or, when there are no cities, an empty-cities event followed by Idle.
 */
package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import pickupmodel.RalreTixModel2

internal class CitiesByRegionIdCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the Resource part of this cast is checked at runtime; the type argument is erased.
        val resource = value as Resource<RalreTixModel2?>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with null data posts nothing.
                resource.data?.let { model ->
                    if (model.cities().isNullOrEmpty()) {
                        with(viewModel) {
                            // A null or empty city list sends the event and then resets the state
                            // to Idle, replacing the Loading skeletons.
                            stationsFlow.postValue(RalreTixEvent.EmptyCitiesEvent)
                            stationsLiveData.postValue(RalreTixState.Idle)
                        }
                    } else {
                        model.cities()?.let { cityList ->
                            viewModel.stationsLiveData.postValue(RalreTixState.CitiesList(cities = cityList))
                        }
                    }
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
