/*
 * Implements CacheStore by forwarding both calls to an HttpCacheDataSource: clearCache invokes its
 * checkpoint, and the size is read straight from it.
 */
package app.cache

import datasource.CacheDataSource
import httpcache.HttpCacheDataSource

class HttpCacheStore(httpCacheDataSource: HttpCacheDataSource) : CacheStore {
    private val dataSource: CacheDataSource = httpCacheDataSource

    override suspend fun clearCache() {
        dataSource.checkpoint()
    }

    override suspend fun getCacheSize(): Long {
        return dataSource.getCacheSize()
    }
}
