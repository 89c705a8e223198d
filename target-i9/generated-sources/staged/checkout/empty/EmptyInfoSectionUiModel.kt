package checkout.empty

/**
 * Every field defaults to null, so a partial payload still builds.
 */
data class EmptyInfoSectionUiModel(
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
    val strategy: String? = null,
    val cta: String? = null
)
