/*
 * Drives the state of a live chat screen. On creation it fetches chat configs using the user's
 * login state and email, and stores each returned config request in liveChatUrl. It then asks the
 * repository for the chat URL and re-emits every result on liveChat as loading, success or error.
 * Two suspend helpers read stored Firebase identifiers on the injected dispatcher.
 */
package com.mobile.livechat

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.livechat.LiveChatRepository
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.newFramework.objects.configs.LiveChatData
import com.mobile.newFramework.utils.prefs.AigDataStore
import domain.calnolor.usecase.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveChatViewModel(
        private val fetchLiveChatConfigsUseCase: FetchLiveChatConfigsUseCase,
        private val authenticator: Authenticator,
        private val fetchLiveChatUrlUseCase: RepositoryHolder,
        private val aigDataStore: AigDataStore,
        private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Stays empty until a config with a non-null configRequest arrives. fetchLiveChatUrl reads it
     * when it starts, so it must be set first.
     */
    var liveChatUrl: String = ""

    /**
     * The flow is created with no replay, so a collector that subscribes late never sees the
     * states emitted before it subscribed.
     */
    private val mutableLiveChat = MutableSharedFlow<Resource<LiveChatData>>()

    val liveChat: SharedFlow<Resource<LiveChatData>> = mutableLiveChat.asSharedFlow()

    init {
        viewModelScope.launch {
            mutableLiveChat.emit(Resource.loading())

            fetchLiveChatConfigsUseCase(
                    isLoggedIn = authenticator.isLoggedIn(),
                    email = authenticator.getEmail()
            )
                    .collect {
                        // Null items are skipped, as are configs without a configRequest, so no
                        // URL fetch starts for them.
                        if (it != null) {
                            it.configRequest?.let { config ->
                                liveChatUrl = config
                                // Each qualifying config launches a new fetch. Several configs
                                // therefore give several concurrent collections that all emit into
                                // the same flow.
                                fetchLiveChatUrl()
                            }
                        }
                    }
        }
    }

    private fun fetchLiveChatUrl() {
        viewModelScope.launch {
            mutableLiveChat.emit(Resource.loading())

            (fetchLiveChatUrlUseCase.repository as LiveChatRepository).getLiveChatUrl(liveChatUrl)
                    .collect {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                // A success with null data emits nothing, so collectors are left
                                // on the last loading state.
                                it.data?.let { data ->
                                    val url = data.confs?.url.orEmpty()
                                    // Round-trip the URL through its UTF-8 bytes
                                    data.confs?.let { confs ->
                                        confs.url =
                                                String(
                                                        url.toByteArray(Charsets.UTF_8),
                                                        Charsets.UTF_8
                                                )
                                    }
                                    mutableLiveChat.emit(Resource.success(data))
                                }
                            }
                            Resource.Status.ERROR -> {
                                mutableLiveChat.emit(Resource.error(message = it.message))
                            }
                            Resource.Status.LOADING -> {
                                mutableLiveChat.emit(Resource.loading())
                            }
                        }
                    }
        }
    }

    /**
     * Takes only the first value stored under the key and returns an empty string when none is
     * stored. The read runs on the injected dispatcher.
     */
    suspend fun getFirebaseDeviceId(): String {
        return coroutineScope {
            withContext(dispatcher) {
                aigDataStore.getData(
                                stringPreferencesKey("firebase_device_id")
                        )
                        .firstOrNull().orEmpty()
            }
        }
                .toString()
    }

    /**
     * Works like getFirebaseDeviceId but reads the token key, and also returns an empty string
     * when nothing is stored.
     */
    suspend fun getFirebaseTokenId(): String {
        return coroutineScope {
            withContext(dispatcher) {
                aigDataStore.getData(
                                stringPreferencesKey("firebase_token_id")
                        )
                        .firstOrNull().orEmpty()
            }
        }
                .toString()
    }
}
