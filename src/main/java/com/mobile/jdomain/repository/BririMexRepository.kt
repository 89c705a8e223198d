/*
 * Exposes the wallet balance through one process-wide instance. On each request it builds a new
 * SDK client tagged with the device's default country and returns that client's LiveData.
 * getInstance is the only way to obtain the instance and the only place the Application is stored,
 * and later calls keep the first Application.
 */
package com.mobile.jdomain.repository

import app.data.wallet.api.WalletDataSource
import android.app.Application
import androidx.lifecycle.LiveData
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.BririMexSdk
import com.bririmex.sdk.wallet.TotalBalance
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BririMexRepository private constructor() : CoroutineScope, WalletDataSource {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val ventureName = "mall"

    companion object {

        private lateinit var application: Application

        @Volatile
        private var instance: BririMexRepository? = null

        /**
         * The volatile read skips the lock once the instance is set, and the second check inside
         * synchronized stops two racing threads from both constructing one.
         */
        fun getInstance(application: Application) = instance ?: synchronized(this) {
            instance ?: BririMexRepository().also {
                instance = it
                this.application = application
            }
        }
    }

    private fun bririMexSdk(): BririMexSdk {
        val locale: Locale = Locale.getDefault()

        return BririMexSdk(ventureName, locale.country, application)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun wallet(
        forceCacheReset: Boolean,
        galtetiaSessionCookie: String?
    ): LiveData<BririMexResource<TotalBalance>> {
        // A null cookie is passed to the SDK as an empty string.
        return bririMexSdk().wallet(forceCacheReset, galtetiaSessionCookie ?: "").get()
    }
}
