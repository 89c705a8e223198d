package app.livechat2

/**
 * Model for read the salsforce config.
 */
data class LiveChatSalesForceConfig(
    val isChatEnabledOnPdv: Boolean = false,
    val isChatEnabled: Boolean = false,
    val buttonId: String = "",
    val deploymentId: String = "",
    val organizationId: String = ""
)
