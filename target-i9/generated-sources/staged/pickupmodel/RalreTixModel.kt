package pickupmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pickup stations offered in the new checkout: the regions, the cities of the chosen region and
 * the stations of the chosen region or city, each marked when it is the customer's current choice.
 */
open class RalreTixModel(
    @Expose @SerializedName("regions") private val regions: List<Region>? = null,
    @Expose @SerializedName("cities") private val cities: List<City>? = null,
    @Expose @SerializedName("pickup_stations") private val pickupStations: List<PickupStation>? = null,
) {
    fun regions(): List<Region>? = regions

    fun cities(): List<City>? = cities

    fun pickupStations(): List<PickupStation>? = pickupStations
}
