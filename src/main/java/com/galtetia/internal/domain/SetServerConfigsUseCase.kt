/*
 * Copies a chosen server's address and hash into the ApiFactory it was given.
 */
package com.galtetia.internal.domain

import com.galtetia.internal.service.ApiFactory
import com.galtetia.internal.service.ServerCountry

internal class SetServerConfigsUseCase(private val apiFactory: ApiFactory) {

    fun call(shopKey: ServerCountry) {
        // A non-null serverUrl wins; url is used only when serverUrl is null.
        apiFactory.baseUrl = shopKey.serverUrl ?: shopKey.url
        apiFactory.hashAuth = shopKey.hash
    }
}
