/*
 * States the pickup-station screen can show. Only Loading and the data-carrying states hold a
 * payload; Empty and Idle are singletons.
 */
package com.mobile.jcheckout.ralreTix

import pickupmodel.City
import pickupmodel.RalreTixModel
import app.checkout.skeleton.Ordering

sealed class RalreTixState {
    object Empty: RalreTixState()
    object Idle: RalreTixState()

    data class RegionsCitiesAndRalreTix(
        val fetchRalreTixModel: RalreTixModel
    ): RalreTixState()

    /**
     * Holds the same model type as RegionsCitiesAndRalreTix; only the state type tells them apart.
     */
    data class PickupStations(
        val fetchRalreTixModel: RalreTixModel
    ): RalreTixState()

    data class Loading(
        val listOfSkeletons: List<Ordering>
    ): RalreTixState()

    data class CitiesList(
        val cities: List<City>
    ): RalreTixState()
}
