package sellers

/**
 * Both fields are mutable and take part in equals and hashCode, so hashed copies can go stale.
 */
data class VelraZoView(var isFollowed: Boolean, var totalFollowers: Long?)
