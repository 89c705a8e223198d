/*
 * Blocks outgoing OkHttp requests when the device has no Wi-Fi or cellular connection. Before each
 * request goes down the chain, the interceptor asks ConnectivityManager for the active network's
 * capabilities. If neither transport is present, it reports the error and throws instead of
 * proceeding.
 */
package com.mobile.newFramework.rest.interceptors

import app.common.connectivity.reporting.ErrorReporter
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.mobile.newFramework.rest.errors.AigExceptionNoConnectivity
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HttpConnectivityInterceptor(private val context: Context?) : Interceptor {

    /**
     * @return true if the active network has Wi-Fi or cellular transport
     */
    private val isConnectionOn: Boolean
        get() {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            // A missing active network or null capabilities gives false. Transports other than
            // Wi-Fi and cellular, such as Ethernet, also count as offline.
            return capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnectionOn) {
            ErrorReporter.report()
            throw AigExceptionNoConnectivity()
        }
        return chain.proceed(chain.request())
    }
}
