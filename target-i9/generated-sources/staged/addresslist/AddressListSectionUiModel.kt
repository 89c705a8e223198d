package addresslist

/**
 * Every field defaults to null, so an empty section is valid.
 */
data class AddressListSectionUiModel(
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
    val strategy: String? = null,
    val cta: String? = null
)
