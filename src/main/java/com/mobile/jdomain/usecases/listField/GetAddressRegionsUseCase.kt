/*
 * Loads every region into a form list field. getRegions starts a coroutine on the main dispatcher,
 * fetches the regions from the location repository with no filter, and passes the result to the
 * field listener given at construction.
 */
package com.mobile.jdomain.usecases.listField

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.pdv.CitiesAndRegionRepository
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.objects.toFormListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locations.LocationRepository
import forms.FieldListener

class GetAddressRegionsUseCase(
    repository: CitiesAndRegionRepository,
    private val listFieldCitiesRegionsInterface: FieldListener

) {
    /**
     * The region repository is held through its LocationRepository type, which supplies
     * fetchRegions.
     */
    private val locationRepository : LocationRepository = repository
    fun getRegions(){
        CoroutineScope(Dispatchers.Main).launch {
            val regionsResource = locationRepository.fetchRegions()
            when(regionsResource.status){
                Resource.Status.SUCCESS -> {
                    val regionsData : Regions? = regionsResource.data
                    // A success with null data still calls setItems, with an empty list.
                    val regionsList = regionsData?.toFormListItem() ?:ArrayList()
                    listFieldCitiesRegionsInterface.setItems(regionsList)
                }
                Resource.Status.ERROR -> listFieldCitiesRegionsInterface.notifyParentChanged()
                Resource.Status.LOADING -> {
                    listFieldCitiesRegionsInterface.javaClass
                }

            }
        }
    }

}
