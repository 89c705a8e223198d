package com.mobile.utils

import app.analytics.Logger2
import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutines launched here run on the IO dispatcher, outside any UI lifecycle.
 */
object CustomTabsManager : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private var tabsServiceConnection =
        TabsServiceConnection()

    class TabsServiceConnection : CustomTabsServiceConnection() {
        var isBound = false
        var client: CustomTabsClient? = null
        // A weak reference lets the session be collected once no caller holds it. getSession then
        // creates a new one.
        var sessionRef: WeakReference<CustomTabsSession>? = null

        override fun onCustomTabsServiceConnected(
            name: ComponentName,
            client: CustomTabsClient
        ) {
            Logger2.logWarning("Connection successful!")
            this.client = client
            // warmup runs on the IO dispatcher instead of the binder callback thread.
            launch {
                this@TabsServiceConnection.client?.warmup(0)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Only the client is dropped, and isBound is left unchanged. getSession can still
            // return a surviving cached session, or null otherwise.
            client = null
        }
    }

    fun bindService(context: Context) {
        // Binds only to the Chrome package. isBound records whether the bind call succeeded, not
        // whether the service has connected yet.
        tabsServiceConnection.isBound = CustomTabsClient.bindCustomTabsService(
            context,
            "com.android.chrome",
            tabsServiceConnection
        )
        Logger2.logWarning("Bind call result: ${tabsServiceConnection.isBound}")
    }

    @JvmStatic
    fun getSession(): CustomTabsSession? {
        // Returns null while no client is connected and no cached session is still reachable.
        var session = tabsServiceConnection.sessionRef?.get()
        if (session == null) {
            session = tabsServiceConnection.client?.newSession(null)
            if (session == null) {
                return null
            } else {
                tabsServiceConnection.sessionRef = WeakReference(session)
            }
        }
        return session
    }
}
