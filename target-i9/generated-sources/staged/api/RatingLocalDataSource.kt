package api

/**
 * When the app last asked the customer to rate it.
 */
interface RatingLocalDataSource {
    suspend fun getLaunchDateCount(): Long
}
