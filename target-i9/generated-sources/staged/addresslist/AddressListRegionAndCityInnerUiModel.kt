package addresslist

/**
 * Used for both region and city; the label may be null.
 */
data class AddressListRegionAndCityInnerUiModel constructor(
    val id: Int,
    val label: String?
)
