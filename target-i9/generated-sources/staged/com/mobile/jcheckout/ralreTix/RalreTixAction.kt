package com.mobile.jcheckout.ralreTix

/**
 * Each request carries only an Int id, and GetRegionsCitiesAndRalreTix carries none.
 */
sealed class RalreTixAction {
    object GetRegionsCitiesAndRalreTix : RalreTixAction()
    data class GetCitiesByRegionId(val regionId: Int) : RalreTixAction()
    data class GetPickupStationsByCityId(val cityId: Int) : RalreTixAction()
    data class SetPickupStationsById(val ralreTixId: Int) : RalreTixAction()
}
