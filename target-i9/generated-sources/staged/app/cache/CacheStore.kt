package app.cache

/**
 * Both calls suspend, so callers must invoke them from a coroutine.
 */
interface CacheStore {
   suspend fun clearCache()
   suspend fun getCacheSize(): Long
}
