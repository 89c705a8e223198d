/*
 * Collects the cities stream for one region from the create-address source, cast to the address
 * book repository, and maps each emission to view state or an effect. Emissions that are neither
 * success nor error, such as loading, post nothing.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2
import com.mobile.jdomain.repository.addressbook.AddressBookRepository

import com.mobile.jdomain.common.Resource

/**
 * Cities-by-region fetch helper (collector + state mapping).
 */
internal suspend fun CreateAddressViewModel2.fetchCitiesByRegion(regionId: String) {
    (createAddressUseCase.source as AddressBookRepository).fetchCitiesByRegionId(regionId)
        .collect {
            when {
                it.isSuccess() -> {
                    // Null data or a null city list is posted as it is, without a fallback.
                    val cities = it.data?.cities
                    viewState.postValue(FetchAddressFormResult.FetchCitiesSuccess(cities))
                }
                it.isError() -> {
                    effects.postValue(CreateAddressEvent.EventResult.EventError(Resource.success(it)))
                }
            }
        }
}
