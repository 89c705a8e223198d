/*
 * Looks up regions, cities and pickup stations for checkout and saves the chosen station through
 * the API service. Each of the five methods reads the stored advertising ID with first() and
 * passes it as the first argument of its service call, inside a safeApiCall block. The three
 * filtered lookups and the unfiltered one all return RalreTixModel2, so callers handle one result
 * type whatever the filter. Only setRalreTixById returns something else, an AddressFormMode.
 */
package com.mobile.remote.datasource.request.jcheckout.ralreTix

import checkoutmodel.AddressFormMode
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel
import kotlinx.coroutines.flow.first
import pickupmodel.RalreTixModel2
import pickupsource.PickupStationsContract

class CheckoutRalreTixRemoteDataSource(
    private val service: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : PickupStationsContract {
    /**
     * regionId is passed through as given, with no range check here, so the API decides which
     * cities match.
     */
    override suspend fun getCitiesByRegionId(regionId: Int): BaseResponse<RalreTixModel2> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutCitiesByRegionId(advertisingId, regionId)
        }

    override suspend fun getPickupStationsByCityId(cityId: Int): BaseResponse<RalreTixModel2> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutPickupStationsByCityId(advertisingId, cityId)
        }

    /**
     * Unlike getPickupStationsByCityId, this filters stations by region directly and skips the
     * city step.
     */
    override suspend fun getPickupStationsByRegionId(regionId: Int): BaseResponse<RalreTixModel2> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutPickupStationsByRegionId(advertisingId, regionId)
        }

    /**
     * Takes no region or city filter and returns everything in one response, using the same
     * RalreTixModel2 type as the filtered lookups.
     */
    override suspend fun getRegionsCitiesAndPickupStations(): BaseResponse<RalreTixModel2> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutRegionsCitiesAndPickupStations(advertisingId)
        }

    override suspend fun setRalreTixById(model: SetRalreTixModel): BaseResponse<AddressFormMode> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.setCheckoutRalreTixById(advertisingId, model)
        }
}
