package app.checkout.form

/**
 * Input items default to null, so each one needs a null check before it is read. Most labels
 * default to "", but addNewAddressLabel defaults to null. Primary and additional phone numbers
 * each have their own prefix list and label.
 */
data class JCheckoutCreateAddressUiModel(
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

    val phonePrefixesList: List<PhonePrefix>? = null,
    val prefixLabel: String? = "",
    val regionLabel: String? = "",
    val cityLabel: String? = "",

    val addNewAddressLabel: String? = null,
    val useAsDefaultAddressLabel: String? = "",
    val firstNameLabel: String? = "",
    val lastNameLabel: String? = "",
    val addressInformationLabel:String? =  "",
    val additionalInformationLabel: String? = "",
    val additionalPhoneNumberLabel: String? = "",
    val phoneNumberLabel: String? = "",
    val pleaseSelectLabel: String? = "",
    val zipCodeLabel: String? = "",

    val additionalPhonePrefixesList: List<PhonePrefix>? = null,
    val additionalPrefixLabel: String? = "",
) {
    /**
     * This replaces the generated data class toString but uses the same format. A property added
     * to the constructor must also be added here, or it will be missing from the output.
     */
    override fun toString(): String {
        return "JCheckoutCreateAddressUiModel(" +
                "setAsDefaultInput=$setAsDefaultInput, " +
                "firstNameInput=$firstNameInput, " +
                "lastNameInput=$lastNameInput, " +
            "address1Input=$address1Input, " +
            "address2Input=$address2Input, " +
            "phone1Input=$phone1Input, " +
            "phone2Input=$phone2Input, " +
                "zipcodeInput=$zipcodeInput, " +
                "regionInput=$regionInput, " +
                "cityInput=$cityInput, " +

                "phonePrefixesList=$phonePrefixesList, " +
                "prefixLabel=$prefixLabel, " +
                "regionLabel=$regionLabel, " +
                "cityLabel=$cityLabel, " +

                "addNewAddressLabel=$addNewAddressLabel, " +
                "useAsDefaultAddressLabel=$useAsDefaultAddressLabel, " +
                "firstNameLabel=$firstNameLabel, " +
                "lastNameLabel=$lastNameLabel, " +
                "addressInformationLabel=$addressInformationLabel, " +
                "additionalInformationLabel=$additionalInformationLabel, " +
                "additionalPhoneNumberLabel=$additionalPhoneNumberLabel, " +
                "phoneNumberLabel=$phoneNumberLabel, " +
                "pleaseSelectLabel=$pleaseSelectLabel, " +
                "zipCodeLabel=$zipCodeLabel, " +

                "additionalPhonePrefixesList=$additionalPhonePrefixesList, "+
                "additionalPrefixLabel=$additionalPrefixLabel"+
                ")"
    }
}
