package pickupsource

import checkoutmodel.AddressFormMode
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel
import pickupmodel.RalreTixModel2

/**
 * The pickup stations offered in the new checkout, by region and city, and the customer's choice.
 */
interface PickupStationsContract {
    suspend fun getCitiesByRegionId(regionId: Int): BaseResponse<RalreTixModel2>

    suspend fun getPickupStationsByCityId(cityId: Int): BaseResponse<RalreTixModel2>

    suspend fun getPickupStationsByRegionId(regionId: Int): BaseResponse<RalreTixModel2>

    suspend fun getRegionsCitiesAndPickupStations(): BaseResponse<RalreTixModel2>

    suspend fun setRalreTixById(model: SetRalreTixModel): BaseResponse<AddressFormMode>
}
