/*
 * Maps each server field name in the validation map to a form field key and emits one
 * ShowInputError per entry on formState.
 */
package com.mobile.jcheckout.createAddress

/**
 * Handle address form validation messages
 * Maps field-specific validation errors to UI form fields
 */
internal fun JCheckoutAddressFormViewModel.handleAddressFormValidationMessages(validateMessages: Map<String, String>?) {
    // A null or empty map emits nothing, and names outside the list, such as "email", fall to
    // EmptyField but still emit their message. setValue hands each effect over at once and must
    // run on the main thread, so several errors are not merged the way postValue could merge them.
    validateMessages?.forEach { (fieldName, errorMessage) ->
        formState.setValue(
            CreateAddressEffect.ShowInputError(
                when (fieldName) {
                    "first_name" -> FormFieldKey.FirstNameField
                    "last_name" -> FormFieldKey.LastNameField
                    "phone_prefix" -> FormFieldKey.PhonePrefixField
                    "phone" -> FormFieldKey.PhoneField
                    "additional_phone_prefix" -> FormFieldKey.AdditionalPhonePrefixField
                    "additional_phone" -> FormFieldKey.AdditionalPhoneField
                    "address1" -> FormFieldKey.Address1Field
                    "address2" -> FormFieldKey.Address2Field
                    "region_id" -> FormFieldKey.RegionIdField
                    "city_id" -> FormFieldKey.CityIdField
                    "post_code" -> FormFieldKey.PostCodeField
                    "set_as_default" -> FormFieldKey.SetAsDefaultField
                    else -> FormFieldKey.EmptyField
                },
                errorMessage
            )
        )
    }
}
