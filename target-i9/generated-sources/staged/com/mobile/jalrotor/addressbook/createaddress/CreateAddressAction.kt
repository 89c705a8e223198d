package com.mobile.jalrotor.addressbook.createaddress

/**
 * Form fields arrive as raw nullable strings; only setAsDefault is non-null.
 */
sealed class CreateAddressAction {
    // Action to fetch the address to edit
    data class FetchEditAddress(val addressId: Int): CreateAddressAction()

    // Action to fetch list of Regions
    object FetchRegions: CreateAddressAction()

    // Action to fetch list of Cities
    data class FetchCitiesByRegion(val regionId: String): CreateAddressAction()

    /**
     * This region id is nullable, unlike FetchCitiesByRegion's, so it must be null-checked before
     * cities are fetched for it.
     */
    data class OnRegionSelected(val regionId: String?): CreateAddressAction()

    data class OnCitySelected(val cityId: String?): CreateAddressAction()

    // For form CTA button [onClick]
    data class OnSubmitFormCTAButtonClick(
        val firstName: String?, val lastName: String?,
        val phonePrefix: String?, val phone: String?,
        val additionalPhonePrefix: String?, val additionalPhone: String?,
        val address1: String?, val address2: String?,
        val postCode: String?, val setAsDefault: Boolean
    ): CreateAddressAction()
}
