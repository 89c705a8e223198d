package cancellation

/**
 * Carries one remote reason as is; either field stays null when absent.
 */
data class CancellationReasonModel(
    val label: String? = null,
    val value: Int? = null
)
