package app.form.models

/**
 * Every field has a default, so a partly filled model can be built. Inputs and prefix lists
 * default to null; most labels default to an empty string, but addNewAddressLabel defaults to
 * null.
 */
data class CreateAddressUiModel(
    val setAsDefaultInput: CheckboxInputItem? = null,
    val firstNameInput: TextInputItem? = null,
    val lastNameInput: TextInputItem? = null,

    val address1Input: TextInputItem? = null,
    val address2Input: TextInputItem? = null,
    val phone1Input: TextInputItem? = null,
    val phone2Input: TextInputItem? = null,
    val zipcodeInput: TextInputItem? = null,

    val regionInput: DropdownInputItem? = null,
    val cityInput: DropdownInputItem? = null,

    // Phone prefix pickers
    val phonePrefixesList: List<PhonePrefix>? = null,

    val prefixLabel: String? = "",
    val regionLabel: String? = "",
    val cityLabel: String? = "",
    val addNewAddressLabel: String? = null,
    val useAsDefaultAddressLabel: String? = "",
    val firstNameLabel: String? = "",
    val lastNameLabel: String? = "",
    val addressInformationLabel: String? = "",
    val additionalInformationLabel: String? = "",
    val additionalPhoneNumberLabel: String? = "",
    val phoneNumberLabel: String? = "",
    val pleaseSelectLabel: String? = "",
    val zipCodeLabel: String? = "",

    val additionalPhonePrefixesList: List<PhonePrefix>? = null,
    val additionalPrefixLabel: String? = "",
)
