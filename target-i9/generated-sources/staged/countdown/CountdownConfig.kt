package countdown

/**
 * Nullable fields let an absent value stay distinct from the defaults given here.
 */
data class CountdownConfig(
    val countdownTimeInSeconds: Long? = 0L,
    val centered: Boolean = false,
    val countdownLabel: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val afterTimeMessage: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val isActive: Boolean? = false,
    val isFlashSale: Boolean? = false,
    val countdownTimeText: String? = null
)
