package app.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.CrashReporter
import com.mobile.newFramework.rest.errors.AigExceptionNoConnectivity
import com.mobile.remote.common.AigHttpClient
import com.zando.android.app.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Throws AigExceptionNoConnectivity unless a Wi-Fi or cellular transport exists and a socket
 * connect succeeds.
 */
class NoConnectivityInterceptor(private val context: Context?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Check for network connectivity
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = cm.getNetworkCapabilities(cm.activeNetwork)

        val isConnected = if (actNw == null) {
            CrashReporter.logConnectionIssue("Checking Connection", "no Connections available", null)
            false
        } else {
            // Only Wi-Fi and cellular count. Any other transport is treated as offline.
            val hasTransport = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            if(!hasTransport)
                CrashReporter.logConnectionIssue("Checking active networks", "no active networks available", null)
            hasTransport
        }

        //actively check connection if the passive check succeeds
        fun pinging():Boolean = try{
            // This runs on every request that passes the passive check, and can block for up to
            // the 2000 ms connect timeout.
            // The connect goes to the shop server that the global_server_host setting names.
            val server = context!!.getString(R.string.global_server_host).toHttpUrl()
            val sockaddr = InetSocketAddress(server.host, server.port)
            val sock = Socket()
            sock.connect(sockaddr, 2000)
            sock.close()
            true
        }catch (e:IOException){
            CrashReporter.logConnectionIssue("pinging", "Pinging Failed", e)
            false
        }

        // The short-circuit means the socket probe runs only when isConnected is true.
        if (isConnected && pinging()) {
            return chain.proceed(chain.request())
        }else{
            // closes idle pooled connections so later requests open fresh ones
            fun __evictAllConnections() {
                AigHttpClient.aigHttpClient.connectionPool.evictAll()
            }
            __evictAllConnections()
            throw AigExceptionNoConnectivity()
        }

    }
}
