package com.mobile.jcheckout.createAddress

sealed class CreateAddressEvent {

    object OnScreenLoaded : CreateAddressEvent()

    data class FetchEditAddress(val addressId: Int) : CreateAddressEvent()

    data class FetchCitiesByRegion(
        val regionId: String
    ) : CreateAddressEvent()

    /**
     * Unlike FetchCitiesByRegion, the region id may be null here.
     */
    data class OnRegionSelected(
        val regionId: String?
    ) : CreateAddressEvent()

    data class OnCitySelected(
        val cityId: String?
    ) : CreateAddressEvent()

    /**
     * All inputs are nullable except setAsDefault. Region and city are not carried here;
     * OnRegionSelected and OnCitySelected send them.
     */
    data class OnSubmitFormCTAButtonClick(
        val firstName: String?,
        val lastName: String?,
        val phonePrefix: String?,
        val phone: String?,
        val additionalPhonePrefix: String?,
        val additionalPhone: String?,
        val address1: String?,
        val address2: String?,
        val postCode: String?,
        val setAsDefault: Boolean
    ) : CreateAddressEvent()
}
