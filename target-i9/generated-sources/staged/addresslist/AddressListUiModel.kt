package addresslist

/**
 * Labels default to empty strings, but the lists and the total count default to null, so callers
 * must handle both.
 */
data class AddressListUiModel(
    val addresses: List<AddressListInnerAddressUiModel>? = null,
    val sections: List<AddressListSectionUiModel>? = null,
    val selectAddressLabel: String? = "",
    val defaultAddressLabel: String? = "",
    val makeDefaultLabel: String? = "",
    val createNewAddressLabel: String? = "",
    val deleteDialogTitleLabel: String? = "",
    val deleteDialogTextLabel: String? = "",
    val deleteDialogCTALabel: String? = "",
    val totalNrOfAddresses: Int? = null,
    val emptyTitle: String? = "",
    val emptyDescription: String? = "",
    val emptyCTA: String? = ""
)
