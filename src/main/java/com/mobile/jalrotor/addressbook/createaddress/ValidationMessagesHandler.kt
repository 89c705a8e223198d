/*
 * Turns a map of server validation messages into one input-error effect per entry. Each effect
 * names the form field that its key matches and passes the message text through unchanged.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2

/**
 * Maps each server validation message to its form field and emits it as an input error.
 */
internal fun CreateAddressViewModel2.handleAddressFormValidationMessages(validationMessages: Map<String, String>?) {
    // A null map emits nothing. Entries are handled in the map's iteration order, and an
    // unrecognised key maps to the unnamed field rather than being dropped.
    validationMessages?.forEach { entry ->
        val field = when (entry.key) {
            "first_name" -> AddressFieldKey.FirstNameField
            "last_name" -> AddressFieldKey.LastNameField
            "phone_prefix" -> AddressFieldKey.PhonePrefixField
            "phone" -> AddressFieldKey.PhoneField
            "additional_phone_prefix" -> AddressFieldKey.AdditionalPhonePrefixField
            "additional_phone" -> AddressFieldKey.AdditionalPhoneField
            "address1" -> AddressFieldKey.Address1Field
            "address2" -> AddressFieldKey.Address2Field
            "region_id" -> AddressFieldKey.RegionIdField
            "city_id" -> AddressFieldKey.CityIdField
            "post_code" -> AddressFieldKey.PostCodeField
            "set_as_default" -> AddressFieldKey.SetAsDefaultField
            else -> AddressFieldKey.UnnamedField
        }
        // Assigned directly through value once per entry, unlike the postValue calls in the other
        // helpers.
        effects.value = CreateAddressEvent.ShowInputError(field, entry.value)
    }
}
