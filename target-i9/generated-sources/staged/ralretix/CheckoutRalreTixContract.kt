package ralretix

import checkoutmodel.AddressFormMode
import com.mobile.jdomain.common.Resource
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel
import kotlinx.coroutines.flow.Flow
import pickupmodel.RalreTixModel2

/**
 * The pickup stations of the new checkout, by region and city, and the customer's choice of one.
 */
interface CheckoutRalreTixContract {
    suspend fun getCitiesByRegionId(regionId: Int): Flow<Resource<RalreTixModel2>>

    suspend fun getPickupStationsByCityId(cityId: Int): Flow<Resource<RalreTixModel2>>

    suspend fun getPickupStationsByRegionId(regionId: Int): Flow<Resource<RalreTixModel2>>

    suspend fun getRegionsCitiesAndPickupStations(): Flow<Resource<RalreTixModel2>>

    suspend fun setRalreTixById(ralreTix: SetRalreTixModel): Flow<Resource<AddressFormMode>>
}
