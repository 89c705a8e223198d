/*
 * Suspending checkout lookups, each wrapping its payload in BaseResponse: regions, cities by
 * region id, pickup stations by city id, and the checkout steps for a chosen region, city and
 * station.
 */
package checkout.api

import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.pojo.BaseResponse

interface CheckoutApi {

    suspend fun getRegions(): BaseResponse<Regions>

    suspend fun getCities(
        regionId: String,
    ): BaseResponse<Cities>

    suspend fun getCheckoutSteps(
        region: String,
        city: String,
        station: String,
    ): BaseResponse<CheckoutStepObject>

    suspend fun getPickupStations(
        cityId: String,
    ): BaseResponse<PickupStationsEntity>

}
