package com.mobile.jcheckout.ralreTix

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hexcodec.GetCheckoutCitiesUseCase
import checkoutusecase.SetCheckoutRalreTixUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.navigation.checkout.RalreTixViewModelContract
import pickupusecase.GetCheckoutPickupStationsUseCase
import regionsusecase.GetCheckoutRegionCitiesUseCase
import app.checkout.skeleton.Ordering

/**
 * Turns pickup-station actions into state posts. Every request runs on the given dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
class JCheckoutRalreTixViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getCheckoutRegionsCitiesAndPickupStationsUseCase: GetCheckoutRegionCitiesUseCase,
    private val getCheckoutCitiesUseCase: GetCheckoutCitiesUseCase,
    private val getCheckoutPickupStationsUseCase: GetCheckoutPickupStationsUseCase,
    private val setCheckoutRalreTixUseCase: SetCheckoutRalreTixUseCase,
) : ViewModel(), RalreTixViewModelContract {
    private val pickupLabel = "pickup"
    /**
     * Stays -1 until a region is chosen, so a city's stations requested before then are fetched
     * with -1 as the region.
     */
    private var selectedRegionId = -1

    override val stationsLiveData: MediatorLiveData<RalreTixState> = MediatorLiveData()
    override val stationsFlow: SingleEventLiveData<RalreTixEvent> = SingleEventLiveData()

    override fun setStationsCallback(action: RalreTixAction) {
        when (action) {
            RalreTixAction.GetRegionsCitiesAndRalreTix -> getRegionsCitiesAndRalreTix()
            is RalreTixAction.GetPickupStationsByCityId -> getPickupStations(action.cityId, selectedRegionId)
            is RalreTixAction.SetPickupStationsById -> setPickupStationsById(action.ralreTixId)
            is RalreTixAction.GetCitiesByRegionId -> {
                // Stored before the fetch so that a later GetPickupStationsByCityId sends this
                // region along with the city id.
                selectedRegionId = action.regionId
                getCitiesByRegionId(regionId = selectedRegionId)
            }
        }
    }

    private fun getRegionsCitiesAndRalreTix() {
        viewModelScope.launch(dispatcher) {
            // postValue hands the value to the main thread and keeps only the latest pending one.
            // A fast result can replace Loading before observers see it.
            stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            val result = getCheckoutRegionsCitiesAndPickupStationsUseCase()
            stationsLiveData.postValue(
                if (result == null) RalreTixState.Empty
                else RalreTixState.RegionsCitiesAndRalreTix(result)
            )
        }
    }

    private fun getCitiesByRegionId(regionId: Int) {
        viewModelScope.launch(dispatcher) {
            stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            val result = getCheckoutCitiesUseCase(regionId)
            stationsLiveData.postValue(
                if (result == null) RalreTixState.Empty
                else RalreTixState.CitiesList(result)
            )
        }
    }

    // Five identical placeholder rows shown while data is loading
    private fun createDefaultSkeletons(): List<Ordering> = listOf(
        Ordering.Row.DEFAULT,
        Ordering.Row.DEFAULT,
        Ordering.Row.DEFAULT,
        Ordering.Row.DEFAULT,
        Ordering.Row.DEFAULT,
    )

    private fun getPickupStations(cityId: Int, regionId: Int) {
        viewModelScope.launch(dispatcher) {
            stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            val result = getCheckoutPickupStationsUseCase(cityId, regionId)
            stationsLiveData.postValue(
                if (result == null) RalreTixState.Empty
                else RalreTixState.PickupStations(result)
            )
        }
    }

    private fun setPickupStationsById(ralreTixId: Int) {
        viewModelScope.launch(dispatcher) {
            // No result state follows here. stationsLiveData stays at Loading, and completion is
            // reported only through stationsFlow.
            stationsLiveData.postValue(RalreTixState.Loading(createDefaultSkeletons()))
            setCheckoutRalreTixUseCase(ralreTixId)
            stationsFlow.postValue(RalreTixEvent.RalreTixView)
        }
    }
}
