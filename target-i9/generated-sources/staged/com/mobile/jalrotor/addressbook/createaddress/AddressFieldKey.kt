package com.mobile.jalrotor.addressbook.createaddress

/**
 * mappedName has no val, so it is not stored and no key can expose its string afterwards;
 * UnnamedField passes an empty one.
 */
sealed class AddressFieldKey(mappedName: String) {
    // eg. "first_name"
    object FirstNameField: AddressFieldKey("first_name")

    // eg. "last_name"
    object LastNameField: AddressFieldKey("last_name")

    // eg. "phone_prefix"
    object PhonePrefixField: AddressFieldKey("phone_prefix")

    // eg. "phone"
    object PhoneField: AddressFieldKey("phone")

    // eg. "additional_phone_prefix"
    object AdditionalPhonePrefixField: AddressFieldKey("additional_phone_prefix")

    // eg. "additional_phone"
    object AdditionalPhoneField: AddressFieldKey("additional_phone")

    // eg. "region_id"
    object RegionIdField: AddressFieldKey("region_id")

    // eg. "city_id"
    object CityIdField: AddressFieldKey("city_id")

    // eg. "address1"
    object Address1Field: AddressFieldKey("address1")

    // eg. "address2"
    object Address2Field: AddressFieldKey("address2")

    // eg. "post_code"
    object PostCodeField: AddressFieldKey("post_code")

    // eg. "set_as_default"
    object SetAsDefaultField: AddressFieldKey("set_as_default")

    // Field without a name
    object UnnamedField: AddressFieldKey("")
}
