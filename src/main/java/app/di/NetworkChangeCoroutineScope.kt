/*
 * Coroutine scope whose context is that of an inner scope on Dispatchers.IO; it also holds a
 * NetworkMonitor provider.
 */
package app.di

import app.analytics.NetworkMonitor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class NetworkChangeCoroutineScope(val networkChangeListener: Provider<NetworkMonitor>) : CoroutineScope {
    val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
