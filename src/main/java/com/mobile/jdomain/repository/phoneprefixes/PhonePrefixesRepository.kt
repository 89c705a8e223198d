/*
 * Fetches phone prefixes remotely and reports the result to a callback instead of returning it.
 */
package com.mobile.jdomain.repository.phoneprefixes

import app.inbox.listeners.PhonePrefixesCallback
import com.mobile.remote.datasource.remote.phoneprefixes.PhonePrefixesRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhonePrefixesRepository (
    private val phonePrefixesDataSource: PhonePrefixesRemoteDataSource
) {
    fun getPhonePrefixes(
        callback: PhonePrefixesCallback,
    ) {
        // Runs on the main dispatcher, so the callback fires on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val response = phonePrefixesDataSource.getPhonePrefixes()
            // hadSuccess picks exactly one callback; both get the full response.
            if (response.hadSuccess()) {
                callback.onRequestComplete(response)
            } else {
                callback.onRequestError(response)
            }
        }
    }
}
