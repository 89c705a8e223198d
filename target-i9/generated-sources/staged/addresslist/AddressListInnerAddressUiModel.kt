package addresslist

/**
 * Region is always required, but city may be null; default is nullable, so null differs from
 * false.
 */
data class AddressListInnerAddressUiModel constructor(
    val id: Int,
    val name: String?,
    val phoneNumber: String?,
    val address: String?,
    val region: AddressListRegionAndCityInnerUiModel,
    val city: AddressListRegionAndCityInnerUiModel?,
    val default: Boolean?,
    val isDeletable: Boolean
)
