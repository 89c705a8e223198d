package newsfeed

/**
 * Timestamps kept per category; getTimestamp may return null.
 */
interface NewsFeedStore {
    suspend fun clear()
    suspend fun saveTimestamp(entryId: Long, category: String)
    suspend fun saveEntry(timestamp: Long, category: String)
    suspend fun getTimestamp(category: String): Long?
}
