/*
 * Points each request at the current shop's host while keeping the scheme, port, path and query.
 * Requests are left as they are when the shop URI is empty or when Request-Type marks MDS or
 * MABAYA tracking.
 */
package com.mobile.remote.common.interceptors

import com.mobile.remote.common.configs.AigRestContract
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

@Instrumented
class ShopUrlInterceptor(
    private val aigRestContract: AigRestContract
): Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // getShopUri is suspending, so the interceptor thread blocks until it returns.
        val newHost = runBlocking { aigRestContract.getShopUri() }

        if (newHost.isNotEmpty() && request.header("Request-Type") != "MDS-Tracking" && request.header("Request-Type") != "MABAYA-Tracking") {
            val urlBuilder = request.url.newBuilder()
            // java.net.URL throws MalformedURLException when newHost is not an absolute URL.
            val url = URL(newHost)
            val newUrl = urlBuilder
                .host(url.host)
                .build()

            request = OkHttp3Instrumentation.build(
                request.newBuilder()
                    .url(newUrl)
            )
        }
        return chain.proceed(request)
    }
}
