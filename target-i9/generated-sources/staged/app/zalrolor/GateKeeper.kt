package app.zalrolor

/**
 * Equality and hashing of this data class cover both name and value.
 */
data class GateKeeper(
    val name: String,
    val value: Boolean
)
