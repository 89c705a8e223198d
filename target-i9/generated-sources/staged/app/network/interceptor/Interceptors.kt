package app.network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object  Interceptors {

    /**
     * One shared CacheControlInterceptor for clients to reuse.
     */
    val cacheControlInterceptor = CacheControlInterceptor()
}
