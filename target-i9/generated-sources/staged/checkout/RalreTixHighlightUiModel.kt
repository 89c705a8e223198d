package checkout

/**
 * Every field defaults to null, so any subset may be supplied.
 */
data class RalreTixHighlightUiModel(
    val date: String? = null,
    val fees: String? = null,
    val saveAmount: String? = null
)
