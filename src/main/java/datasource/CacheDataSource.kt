package datasource

/**
 * A local cache that can report its size and be emptied.
 */
interface CacheDataSource {
    /** Empties the cache. */
    fun checkpoint()

    /** Bytes the cache holds now. */
    fun getCacheSize(): Long
}
