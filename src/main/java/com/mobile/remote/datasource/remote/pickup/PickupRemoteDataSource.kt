/*
 * Serves the pickup part of checkout from the injected AigApiInterface: regions, the cities of a
 * region, the pickup stations of a city, and a submitted station choice that yields a checkout
 * step. Each method passes its arguments to one api call inside safeApiCall, and only
 * getCheckoutSteps reshapes them, into a form-style map.
 */
package com.mobile.remote.datasource.remote.pickup

import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import checkout.api.CheckoutApi

class PickupRemoteDataSource(private val api: AigApiInterface) : CheckoutApi {

    override suspend fun getRegions(): BaseResponse<Regions> =
        safeApiCall { api.getMultiStepPickupRegions() }

    override suspend fun getCities(region: String): BaseResponse<Cities> =
        safeApiCall { api.getMultiStepPickupCities(region) }

    /**
     * Sends the chosen station through setRalreTix and returns the checkout step the server
     * answers with.
     */
    override suspend fun getCheckoutSteps(region: String, city: String, station: String): BaseResponse<CheckoutStepObject> {
        // mutableMapOf keeps insertion order, so the entries are sent as station, then region,
        // then city.
        val params = mutableMapOf<String, String>()
        // The station key is always sent, and every key keeps the bracketed ralretix[...]
        // form.
        params["ralretix[pickup_station]"] = station
        // Region and city go in unchecked, so empty strings are sent as empty values rather than
        // dropped.
        params["ralretix[pickup_station_customer_address_region]"] = region
        params["ralretix[pickup_station_customer_address_city]"] = city
        return safeApiCall {
            api.setRalreTix(params)
        }
    }

    override suspend fun getPickupStations(city: String): BaseResponse<PickupStationsEntity> =
        safeApiCall { api.getMultiStepRalreTix(city) }
}
