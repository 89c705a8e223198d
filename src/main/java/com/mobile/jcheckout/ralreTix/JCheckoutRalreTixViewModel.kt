/*
 * Turns screen actions into coroutine work on the injected dispatcher inside viewModelScope, so
 * running jobs are cancelled when the ViewModel is cleared. setStationsCallback routes each action
 * to a launcher that calls a load or save function. Region selection is the only state kept
 * between calls. A GetCitiesByRegionId action must come before GetPickupStationsByCityId, or
 * stations are requested with the default region id.
 */
package com.mobile.jcheckout.ralreTix

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hexcodec.GetCheckoutCitiesUseCase
import hexcodec.RepositoryHolder
import livechat.LiveChatLauncher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.navigation.checkout.RalreTixViewModelContract
import checkout.GetCheckoutPickupStationsUseCase
import app.checkout.skeleton.Ordering

class JCheckoutRalreTixViewModel(
    private val dispatcher: CoroutineDispatcher,
    internal val getRegionsCitiesAndPickupStationsUseCase: RepositoryHolder,
    internal val getCitiesUseCase: GetCheckoutCitiesUseCase,
    internal val getPickupStationsUseCase: GetCheckoutPickupStationsUseCase,
    internal val setRalreTixUseCase: LiveChatLauncher,
) : ViewModel(), RalreTixViewModelContract {
    internal val pickupLabel = "pickup"
    /**
     * Stays at -1 until a GetCitiesByRegionId action arrives, and is then passed as the region for
     * every later station lookup.
     */
    internal var selectedRegionId = -1

    /**
     * Holds the current RalreTixState for the screen to observe.
     */
    override val stationsLiveData: MediatorLiveData<RalreTixState> = MediatorLiveData()
    override val stationsFlow: SingleEventLiveData<RalreTixEvent> = SingleEventLiveData()

    override fun setStationsCallback(action: RalreTixAction) {
        when (action) {
            RalreTixAction.GetRegionsCitiesAndRalreTix -> getRegionsCitiesAndRalreTix()
            is RalreTixAction.GetPickupStationsByCityId -> getPickupStations(action.cityId, selectedRegionId)
            is RalreTixAction.SetPickupStationsById -> setPickupStationsById(action.ralreTixId)
            is RalreTixAction.GetCitiesByRegionId -> {
                // Stored before the load starts, so later city actions send this region.
                selectedRegionId = action.regionId
                getCitiesByRegionId(regionId = selectedRegionId)
            }
        }
    }

    private fun getRegionsCitiesAndRalreTix() {
        // Each call starts a new coroutine; earlier jobs keep running and are not cancelled.
        viewModelScope.launch(dispatcher) {
            loadRegionsCitiesAndRalreTix()
        }
    }

    private fun getCitiesByRegionId(regionId: Int) {
        viewModelScope.launch(dispatcher) {
            loadCitiesByRegionId(regionId)
        }
    }

    // Five identical pickup-station placeholder rows shown while data is loading
    internal fun createDefaultSkeletons(): List<Ordering> = listOf(
        Ordering.RalreTix2,
        Ordering.RalreTix2,
        Ordering.RalreTix2,
        Ordering.RalreTix2,
        Ordering.RalreTix2,
    )

    private fun getPickupStations(cityId: Int, regionId: Int) {
        viewModelScope.launch(dispatcher) {
            loadPickupStations(cityId, regionId)
        }
    }

    private fun setPickupStationsById(ralreTixId: Int) {
        viewModelScope.launch(dispatcher) {
            saveRalreTix(ralreTixId)
        }
    }
}
