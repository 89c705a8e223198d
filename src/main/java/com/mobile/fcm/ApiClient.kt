package com.mobile.fcm

import com.newrelic.agent.android.instrumentation.Instrumented
import media.ContentType
import okhttp3.OkHttpClient

@Instrumented
class ApiClient {
    companion object {
        @Volatile
        private var instance: ApiClient? = null
    }

    /**
     * JSON body type with an explicit UTF-8 charset.
     */
    val jsonMediaType: ContentType = ContentType.Factory.parse("application/json; charset=utf-8")
    /**
     * Each ApiClient holds its own OkHttpClient.
     */
    var client: OkHttpClient = OkHttpClient()
}
