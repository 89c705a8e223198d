/*
 * Turns a url into screen states on liveEvents. handleAction starts a coroutine on the injected
 * dispatcher. When the config reports CAS support, the url is posted straight away as a success.
 * Otherwise the repository's nonce flow is collected, each Resource is posted into nonceResult,
 * and the init block maps it to loading, success with the response url, or an error.
 */
package com.mobile.jpaydelivery

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.newFramework.objects.login.NonceResponse
import hexcodec.GaltetiaAccountNonceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JPayDeliveryViewModel(
    private val galtetiaAccountNonceUseCase: GaltetiaAccountNonceUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val nonceResult: MutableLiveData<Resource<NonceResponse>> = MutableLiveData()
    private val nonceResultMediator = MediatorLiveData<Resource<NonceResponse>>()

    val liveEvents = MediatorLiveData<JPayDeliveryContract.ViewState.Screen>()

    init {
        liveEvents.addSource(nonceResult) { response ->
            if (response.isLoading())
                liveEvents.value = JPayDeliveryContract.ViewState.Screen.Loading

            if (response.isSuccess())
                // A success whose data is null emits nothing.
                response.data?.let { data ->
                    liveEvents.value =
                        JPayDeliveryContract.ViewState.Screen.SuccessScreen(data.url)
                }

            if (response.isError()) {
                nonceResultMediator.value = response

                // A missing code becomes 1, and code 231 hides the screen instead: 404 gives
                // ErrorScreen(404), null gives ErrorScreen(1).
                val end = JPayDeliveryContract.ViewState.Screen.ErrorScreen(
                    response.code ?: 1
                )
                liveEvents.value = when (response.code) {
                    231 -> JPayDeliveryContract.ViewState.Screen.Hidden
                    else -> end
                }
            }
        }
    }

    fun handleAction(action: JPayDeliveryContract.Action.NonceUrl) {
        viewModelScope.launch(dispatcher) {
            getPayDeliveryUrl(action.url)
        }
    }

    private suspend fun getPayDeliveryUrl(url: String) {
        // With CAS supported (the web shares the sign-in), the given url is shown directly and no nonce is fetched.
        if (EnvironmentConfigProvider.getConfig().casSupported) {
            // postValue is used because this runs on the dispatcher's thread, not necessarily the
            // main thread.
            liveEvents.postValue(JPayDeliveryContract.ViewState.Screen.SuccessScreen(url))
        } else {
            galtetiaAccountNonceUseCase.userSessionRepository
                .getNonce(url)
                .collect(
                    UrlFlowCollector(
                        this
                    )
                )

        }
    }

    private class UrlFlowCollector(private val viewModel: JPayDeliveryViewModel) :
        FlowCollector<Resource<NonceResponse>> {
        override suspend fun emit(value: Resource<NonceResponse>) {
            viewModel.nonceResult.postValue(value)
        }
    }
}
