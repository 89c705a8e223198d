package httpcache

import com.mobile.remote.common.AigHttpClient
import datasource.CacheDataSource

/**
 * The HTTP response cache of the app's OkHttp client (AigHttpClient). With no cache configured the
 * size is 0 and emptying does nothing.
 */
class HttpCacheDataSource : CacheDataSource {

    override fun checkpoint() {
        AigHttpClient.evictAll()
    }

    override fun getCacheSize(): Long {
        return AigHttpClient.aigHttpClient.cache?.size() ?: 0L
    }
}
