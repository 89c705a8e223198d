/*
 * Loads regions, or the cities of one region, from LocationRepository flows and maps each emitted
 * Resource to a RegionsState. Success becomes RegionsOrCitiesResults with the data turned into
 * pairs, loading becomes EmptyScreen and anything else becomes ErrorScreen. States are posted to
 * actionEvents, and liveEvents, the MediatorLiveData returned by getRegions, copies them out to
 * the UI.
 */
package com.mobile.products.details.children.delivery

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.GetCheckoutPickupStationsUseCase
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.toPairList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locations.LocationRepository
import app.delivery2.RegionsViewModel
import hexcodec.GetCheckoutCitiesUseCase

/**
 * This ViewModel is responsible to feed the [RegionsCitiesDialogFragment] to show the regions and
 * cities available for one region
 */
class RegionsCitiesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getCitiesUseCase: GetCheckoutCitiesUseCase,
    private val getRegionsUseCase: GetCheckoutPickupStationsUseCase
) : ViewModel(), RegionsViewModel {

    /**
     * postValue is used on it because collection runs on the injected dispatcher, not necessarily
     * the main thread.
     */
    private val actionEvents = MutableLiveData<RegionsState>() // Channel for actions
    private var citiesJob: Job? = null
    /**
     * actionEvents is its only source, and each value is copied over as is.
     */
    private val liveEvents = MediatorLiveData<RegionsState>().apply {
        addSource(actionEvents) {
            this.value = it
        }
    } // The UI observes this

    override fun getRegions(): MediatorLiveData<RegionsState> {
        return liveEvents
    }

    override fun registerCallback(action: CityEvent?) {
        when (action) {
            // A null action is ignored and starts no work.
            null -> Unit
            is CityEvent.EmptyEvent -> {
                // This job is not stored, so a later EmptyEvent starts another collector without
                // cancelling this one.
                viewModelScope.launch(dispatcher) {
                    (getRegionsUseCase.repository as LocationRepository).getRegions().collect {
                        if (it.isSuccess()) {
                            actionEvents.postValue(RegionsState.RegionsOrCitiesResults(it.data?.toPairList()))
                        } else if (it.isLoading()) {
                            actionEvents.postValue(RegionsState.EmptyScreen)
                        } else {
                            // The failed resource is passed on with its data set to null through
                            // Resource.copyWithData.
                            actionEvents.postValue(RegionsState.ErrorScreen(Resource.copyWithData(it, null)))
                        }
                    }
                }
            }
            is CityEvent.InitCityEvent -> {
                // Only the latest region's cities are collected. InitCityEvent for region A, then
                // for region B, cancels A's collector before B's starts.
                citiesJob?.cancel()
                citiesJob = viewModelScope.launch(dispatcher) {
                    (getCitiesUseCase.repository as LocationRepository).observeCities(action.regionId).collect {
                        if (it.isSuccess()) {
                            actionEvents.postValue(RegionsState.RegionsOrCitiesResults(it.data?.toPairList()))
                        } else if (it.isLoading()) {
                            actionEvents.postValue(RegionsState.EmptyScreen)
                        } else {
                            actionEvents.postValue(RegionsState.ErrorScreen(Resource.copyWithData(it, null)))
                        }
                    }
                }
            }
        }
    }
}
