/*
 * Loads the cities of one region into a form list field. getCities starts a coroutine on the main
 * dispatcher, asks the location repository for that region's cities, and reports the outcome to
 * the field listener given at construction.
 */
package com.mobile.jdomain.usecases.listField

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.pdv.CitiesAndRegionRepository
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.toFormListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locations.LocationRepository
import forms.FieldListener

class GetAddressCitiesUseCase(
    repository: CitiesAndRegionRepository,
    private val listFieldCitiesRegionsInterface: FieldListener

    ) {
   private val locationRepository : LocationRepository = repository
    fun getCities(regionId : Int){
        CoroutineScope(Dispatchers.Main).launch {
            val citiesResource = locationRepository.fetchCities(regionId.toString())
            when(citiesResource.status){
                Resource.Status.SUCCESS -> {
                    val citiesData : Cities? = citiesResource.data
                    // A success with null data still calls setItems, with an empty list.
                    val citiesList = citiesData?.toFormListItem() ?:ArrayList()
                    listFieldCitiesRegionsInterface.setItems(citiesList)
                }
                // On an error no items are set, and the listener is only told to notify its
                // parent.
                Resource.Status.ERROR -> listFieldCitiesRegionsInterface.notifyParentChanged()
                Resource.Status.LOADING -> {
                    listFieldCitiesRegionsInterface.javaClass
                }
            }
        }
    }

}
