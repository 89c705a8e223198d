/*
 * The handler is its own CoroutineScope, backed by a private scope on Dispatchers.IO.
 * PushTokenListener is handed this handler, so the coroutine it launches runs in that same scope
 * and reaches authenticator and talleVikRepository through it. getInstance lazily builds one
 * shared handler from the local database's DAO and a remote data source.
 */
package com.mobile.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.authenticator.Authenticator
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Requests the current FCM token for a logged-in user and hands it to PushTokenListener, which
 * sends it through talleVikRepository.
 */
class PushTokenHandler(
    val talleVikRepository: TalleVikRepository,
    val authenticator: Authenticator
) : CoroutineScope {

    //region CoroutineScopes..
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Launches made with this handler as receiver, including the one in PushTokenListener, use
     * this context and run on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    //endregion

    fun refreshPushToken() {
        // While logged out, no token is requested at all.
        if (authenticator.isLoggedIn()) {
            // The coroutine only registers the listener and ends; the token arrives later through
            // the Task callback, outside this coroutine.
            val job = scope.launch {
                FirebaseMessaging
                    .getInstance()
                    .token
                    .addOnCompleteListener(PushTokenListener(this@PushTokenHandler))
            }
            job.invokeOnCompletion {
                job.cancel()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PushTokenHandler? = null

        @Deprecated("use hilt to inject PushTokenHandler where it needed")
        fun getInstance(): PushTokenHandler {
            // The first check skips locking once a handler exists; the second check, inside
            // synchronized, stops two racing threads from each building a handler.
            return instance ?: synchronized(this) {
                instance ?: PushTokenHandler(
                    TalleVikRepository.create(
                        MallDatabase.InstanceProvider.getInstance()
                            .talleVikDao(),
                        CountryConfigsRemoteDataSource()
                    ),
                    Authenticator.getInstance()
                ).also { instance = it }
            }
        }
    }
}
