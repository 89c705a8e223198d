/*
 * Reports a sponsored-products failure by reading the stored advertising ID and pairing it with
 * the SKU. It sends the code, the message map, that pair and the request both as a logged warning
 * and as a recorded non-fatal exception.
 */
package com.mobile.products.details

import app.analytics.CrashReporter
import app.analytics.Logger2
import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.flow.first

suspend fun sendNonFatalErrorSponsoredProducts(
    viewModel: PdvViewModel,
    productSku: String,
    code: Int?,
    messageForLogging: Map<String, String>,
    requestForLogging: String
) {
    // first() suspends until the data store emits once, and an empty string is used when no ID is
    // stored.
    val aigId = viewModel.aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
    val headers = productSku to aigId
    Logger2.logWarning(
        "${PdvFragment::class.java} - $code $messageForLogging $headers $requestForLogging"
    )
    CrashReporter.recordException(Throwable("Error: ($code) --- Message: ($messageForLogging) --- Headers: ($headers) --- Request: ($requestForLogging)"))
}
