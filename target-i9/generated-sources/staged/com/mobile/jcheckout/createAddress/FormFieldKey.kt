package com.mobile.jcheckout.createAddress

/**
 * key is a plain constructor parameter, not a property, so an instance cannot return its string.
 */
sealed class FormFieldKey(key: String) {

    object EmptyField: FormFieldKey("")
    object FirstNameField : FormFieldKey("first_name")
    object LastNameField: FormFieldKey("last_name")
    object PhonePrefixField : FormFieldKey("phone_prefix")
    object PhoneField : FormFieldKey("phone")
    object AdditionalPhonePrefixField : FormFieldKey("additional_phone_prefix")
    object AdditionalPhoneField: FormFieldKey("additional_phone")
    /**
     * Region, city and set-as-default keys have no matching input in OnSubmitFormCTAButtonClick.
     */
    object RegionIdField: FormFieldKey("region_id")
    object CityIdField: FormFieldKey("city_id")
    object PostCodeField: FormFieldKey("post_code")
    object Address1Field: FormFieldKey("address1")
    object Address2Field: FormFieldKey("address2")
    object SetAsDefaultField: FormFieldKey("set_as_default")
}
