package cancellation

/**
 * reasons defaults to an empty list, but the mapper passes null when none arrive.
 */
data class CancellationModel(
    val infoMessage: String? = null,
    val maxQuantity: Int? = null,
    val reasons: List<CancellationReasonModel>? = listOf()
)
