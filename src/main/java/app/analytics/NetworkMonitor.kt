/*
 * Keeps the crash-report key CURRENT_NETWORK_TYPE in step with connectivity through a
 * ConnectivityManager callback. The callback does nothing until a caller registers networkCallback
 * with the same manager. Both callbacks build the label from the currently active network rather
 * than the one passed in the event, and a failed key write is reduced to a warning.
 */
package app.analytics

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import crash.AppPreferences

class NetworkMonitor(val connectivityManager: ConnectivityManager) {

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // For example, an active Wi-Fi network gives "WIFI CONNECTED", while no active network
            // gives the fixed "No Default network currently active" text.
            val networkTypeLabel = getNetworkTypeLabel("CONNECTED")
            try {
                val appPreferences: AppPreferences = AppPreferences.getInstance()
                appPreferences.crashlytics.setCustomKey("CURRENT_NETWORK_TYPE", networkTypeLabel)
            } catch (exception: Exception) {
                Logger2.logWarning("Ignored key pair: CURRENT_NETWORK_TYPE,$networkTypeLabel")
            }
        }

        override fun onLost(network: Network) {
            val activeNetwork = connectivityManager.activeNetwork
            // Only an active network other than the lost one counts as still connected; otherwise
            // the key becomes "DISCONNECTED".
            val networkTypeLabel = if (activeNetwork != null && activeNetwork != network) {
                getNetworkTypeLabel("CONNECTED")
            } else {
                "DISCONNECTED"
            }
            try {
                val appPreferences: AppPreferences = AppPreferences.getInstance()
                appPreferences.crashlytics.setCustomKey("CURRENT_NETWORK_TYPE", networkTypeLabel)
            } catch (exception: Exception) {
                Logger2.logWarning("Ignored key pair: CURRENT_NETWORK_TYPE,$networkTypeLabel")
            }
        }
    }

    fun getNetworkTypeLabel(state: String): String {
        val network = connectivityManager.activeNetwork
            ?: return "No Default network currently active"
        val capabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return "No Default network currently active"

        // Checks run in order and the first match wins, so capabilities listing both Wi-Fi and VPN
        // transports yield "WIFI <state>".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "WIFI AWARE $state"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> "USB $state"
            else -> "Unknown Network Type $state"
        }
    }
}
