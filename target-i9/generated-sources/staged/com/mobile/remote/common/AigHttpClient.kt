package com.mobile.remote.common

import com.mobile.newFramework.rest.cookies.AigCookieJar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

object AigHttpClient {
    lateinit var aigHttpClient: OkHttpClient

    @JvmStatic
    fun clearCookies() {
        // Runs on the IO dispatcher without waiting, so cookies may still be present when this
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            val cookieJar = aigHttpClient.cookieJar
            (cookieJar as com.mobile.newFramework.rest.cookies.AigCookieJar).clear()

        }
    }

    fun evictAll() {
        aigHttpClient.cache?.evictAll()
    }
}
