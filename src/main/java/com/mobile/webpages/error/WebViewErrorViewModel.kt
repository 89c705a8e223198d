/*
 * Turns error-screen actions into one-shot effects and a loading state, fetching the live chat
 * configuration as needed. Callers push an ErrorAction through sendAction into actions, and the
 * effects source set up in init maps it to an ErrorEffect. RetryAction and retry() both fetch
 * configs for the authenticator's email and login state, then rebuild liveChatConfig on the main
 * thread, post Loaded and post InflateLiveChatButton. liveChatConfig is shared by all branches and
 * stays null until the first fetch emission, so GoToLiveChat and EnableLiveChat effects sent
 * earlier carry null.
 */
package com.mobile.webpages.error

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livechat.LiveChatConfig
import app.livechat2.LiveChatSalesForceConfig
import app.livedata.SingleEventLiveData
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import retry.ErrorRetryHandler
import app.ui.state.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WebViewErrorViewModel(
    private val coroutineContext: CoroutineDispatcher,
    private val fetchLiveChatConfigsUseCase: FetchLiveChatConfigsUseCase,
    private val authenticator: Authenticator
) : ViewModel(), ErrorRetryHandler, DataState {

    /**
     * sendAction writes here; the source registered on effects in init reacts to each new value.
     */
    private val actions = SingleEventLiveData<ErrorAction>()
    private val liveState = MediatorLiveData<LiveState>()
    private val effects = SingleEventLiveData<ErrorEffect>()

    /**
     * Rebuilt on every fetch emission and read by the GoToLiveChatAction and EnableLiveChat
     * branches; written only inside Dispatchers.Main blocks.
     */
    private var liveChatConfig: LiveChatConfig? = null

    init {
        liveState.addSource(MutableLiveData<LiveState>()) { liveState.value = it }
        // Each action maps to at most one immediate effect; RetryAction instead posts its effect
        // later, once the fetch emits.
        effects.addSource(actions) { action ->
            when (action) {
                is ErrorAction.RetryAction -> {
                    // Set synchronously before the fetch starts; Loaded follows only when the flow
                    // emits, so a flow that never emits leaves the screen in Loading.
                    liveState.value = LiveState.Loading

                    // The fetch runs on the injected dispatcher, and every emission of the flow
                    // replaces liveChatConfig and posts a fresh effect.
                    viewModelScope.launch(coroutineContext) {
                        fetchLiveChatConfigsUseCase(
                            email = authenticator.getEmail(),
                            isLoggedIn = authenticator.isLoggedIn()
                        ).collect { liveChatConfigsEntity ->
                            launch(Dispatchers.Main) {
                                // Null entity fields fall back to empty strings and false, so a
                                // null entity still yields a non-null config with chat disabled.
                                liveChatConfig = LiveChatConfig(
                                    chatProvider = liveChatConfigsEntity?.chatProvider.orEmpty(),
                                    configRequest = liveChatConfigsEntity?.configRequest.orEmpty(),
                                    isChatEnabledOnPdv = false,
                                    liveChatSalesForceConfig = LiveChatSalesForceConfig(
                                        isChatEnabled = liveChatConfigsEntity?.isChatEnabled ?: false,
                                        buttonId = liveChatConfigsEntity?.liveChatButtonId.orEmpty(),
                                        deploymentId = liveChatConfigsEntity?.chatDeploymentId.orEmpty(),
                                        organizationId = liveChatConfigsEntity?.chatOrganizationId.orEmpty()
                                    )
                                )

                                liveState.postValue(LiveState.Loaded)

                                effects.postValue(
                                    ErrorEffect.InflateLiveChatButton(
                                        if (liveChatConfig?.isSalesForceReady() != true) liveChatConfig?.isConfigured() == true else true
                                    )
                                )
                            }
                        }
                    }
                }
                is ErrorAction.GoToLiveChatAction ->
                    effects.value = ErrorEffect.GoToLiveChat(liveChatConfig)
                // A false flag (a chat session connecting) sends no config, so the button is disabled.
                is ErrorAction.EnableLiveChat ->
                    effects.value = ErrorEffect.EnableLiveChat(liveChatConfig.takeIf { action.isEnabled })
            }
        }
    }

    /**
     * Returns the mediator itself rather than a read-only view, so callers can observe it
     * directly.
     */
    override fun getLiveState(): MediatorLiveData<LiveState> = liveState

    override fun getEffects(): SingleEventLiveData<ErrorEffect> = effects

    /**
     * Repeats the RetryAction fetch and mapping, but does not set Loading first, so the screen
     * goes straight from its current state to Loaded.
     */
    override fun retry() {
        viewModelScope.launch(coroutineContext) {
            fetchLiveChatConfigsUseCase(
                email = authenticator.getEmail(),
                isLoggedIn = authenticator.isLoggedIn()
            ).collect { liveChatConfigsEntity ->
                launch(Dispatchers.Main) {
                    liveChatConfig = LiveChatConfig(
                        chatProvider = liveChatConfigsEntity?.chatProvider.orEmpty(),
                        configRequest = liveChatConfigsEntity?.configRequest.orEmpty(),
                        isChatEnabledOnPdv = false,
                        liveChatSalesForceConfig = LiveChatSalesForceConfig(
                            isChatEnabled = liveChatConfigsEntity?.isChatEnabled ?: false,
                            buttonId = liveChatConfigsEntity?.liveChatButtonId.orEmpty(),
                            deploymentId = liveChatConfigsEntity?.chatDeploymentId.orEmpty(),
                            organizationId = liveChatConfigsEntity?.chatOrganizationId.orEmpty()
                        )
                    )

                    liveState.postValue(LiveState.Loaded)

                    effects.postValue(
                        ErrorEffect.InflateLiveChatButton(
                            if (liveChatConfig?.isSalesForceReady() != true) liveChatConfig?.isConfigured() == true else true
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread; the matching
     * branch in init runs when the value is set.
     */
    override fun sendAction(action: ErrorAction) {
        actions.value = action
    }
}
