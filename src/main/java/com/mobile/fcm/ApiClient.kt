/*
 * Bundles one OkHttpClient with a UTF-8 JSON media type, and has a companion slot for a single
 * shared instance.
 */
package com.mobile.fcm

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

@Instrumented
class ApiClient {
    companion object {
        @Volatile
        internal var instance: ApiClient? = null
    }

    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    var client: OkHttpClient = OkHttpClient()
}
