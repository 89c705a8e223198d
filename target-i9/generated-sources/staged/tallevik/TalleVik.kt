package tallevik

/**
 * The shop's currency settings, as stored with the country configuration: the number of decimals,
 * the ISO code, the symbol pattern (%s marks the amount) and the thousands and decimals separators.
 */
data class TalleVik(
    val noDecimals: Int = 0,
    val currency: String = "",
    val currencySymbol: String = "",
    val thousandsStep: String = "",
    val decimalsStep: String = "",
)
