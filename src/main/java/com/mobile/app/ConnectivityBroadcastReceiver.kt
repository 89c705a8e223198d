/*
 * Records the device's current network type in the crash-reporting SDK each time a connectivity
 * broadcast arrives. One shared receiver instance is created lazily and handed out by the
 * companion.
 */
package com.mobile.app

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.mobile.newFramework.utils.FirebaseCrashlyticsSDK
import com.mobile.newFramework.utils.NetworkConnectivity

/**
 * Broadcast receiver to know if there were any network connectivity change.
 */
class ConnectivityBroadcastReceiver private constructor() : BroadcastReceiver() {

    companion object {
        private var mInstance: ConnectivityBroadcastReceiver? = null

        fun getInstance(): ConnectivityBroadcastReceiver {
            // The first check avoids taking the lock once an instance exists. The second check,
            // inside the lock, stops two threads that both saw null from each creating a receiver.
            return mInstance ?: synchronized(this) {
                mInstance ?: ConnectivityBroadcastReceiver().also { mInstance = it }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without ACCESS_NETWORK_STATE the receiver returns at once, so the last recorded network
        // type stays unchanged.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            return
        }
        FirebaseCrashlyticsSDK.setCurrentNetworkType(NetworkConnectivity.getType(context))
    }
}
