/*
 * Handles the combined regions, cities and pickup-stations request. On success it picks a region
 * id, stores it on the view model and posts the model as RegionsCitiesAndRalreTix. Loading and
 * error map to skeletons and an error event, as in the other collectors.
 */
package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import pickupmodel.RalreTixModel2

internal class RegionsCitiesCollector<T>(val viewModel: JCheckoutRalreTixViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<RalreTixModel2?>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { model ->
                    // The selected region's id, else the first region's id, else -1.
                    val selectedRegion = model.regions()?.firstOrNull { it.isSelected() == true }
                    val selectedRegionId = if (selectedRegion != null) {
                        // A selected region with a null id yields -1 and does not fall back to the
                        // first region.
                        selectedRegion.id() ?: -1
                    } else {
                        // Example: regions with ids 5 and 7 and none selected give 5; a null or
                        // empty region list gives -1.
                        model.regions()?.firstOrNull()?.id() ?: -1
                    }
                    // This is assigned before the state is posted, so the id is already current
                    // when RegionsCitiesAndRalreTix is delivered.
                    viewModel.selectedRegionId = selectedRegionId
                    viewModel.stationsLiveData.postValue(RalreTixState.RegionsCitiesAndRalreTix(model))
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
