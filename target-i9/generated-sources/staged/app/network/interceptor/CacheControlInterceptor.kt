package app.network.interceptor

/**
 * For a successful response with Cache-Control, this strips the other caching headers and keeps
 * only that header's original value.
 */
class CacheControlInterceptor : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        val cacheControl = response.header("Cache-Control")
        return if (cacheControl != null && response.isSuccessful) {
            // Header names match case-insensitively, so the value read above is removed and then
            // added back.
            response
                .newBuilder()
                .removeHeader("cache-control")
                .removeHeader("x-cacheable")
                .removeHeader("x-cache")
                .removeHeader("x-cache-hits")
                .removeHeader("expires")
                .removeHeader("pragma")
                .addHeader("Cache-Control", cacheControl)
                .build()
        } else {
            response
        }
    }
}
