/*
 * Turns each Resource emitted by the TallaNex fetch into a TallaNexState posted on the view
 * model's mutableState. The loading, error and success flags are checked one after another, not as
 * alternatives, so an emission with several flags set posts several states in that order. With
 * postValue, only the last of these may reach observers. Success also reports the page's tracking
 * info before choosing between the subscribed and unsubscribed state.
 */
package com.mobile.jalrotor.tallanex.ui

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.tallanex.TallaNexRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import primemodel.TallaNexView as JumiaPrimeModel

class ResourceCollector(private val viewModel: TallaNexViewModel) : FlowCollector<Resource<TallaNexRemoteResponse>> {
    override suspend fun emit(value: Resource<TallaNexRemoteResponse>) {
        if (value.isLoading) {
            viewModel.mutableState.postValue(TallaNexState.Idle)
        }
        if (value.isError) {
            val errorCode = value.code
            viewModel.mutableState.postValue(
                // Code 231 shows the authenticator instead of the error view
                if (errorCode == 231) {
                    TallaNexState.Loading
                } else {
                    // An error whose code is null posts null rather than an error state.
                    errorCode?.let { TallaNexState.ErrorState(it) }
                }
            )
        }
        if (value.isSuccess) {
            val data = value.data
            // Missing tracking info is reported as an empty list, so tracking still runs once per
            // successful emission.
            viewModel.appTracker.trackCurrentPage(data?.page?.trackingInfo ?: emptyList())

            // Each missing field falls back to an empty string or false, so the model is built
            // even when data or tallaNex is null.
            val tallaNex = JumiaPrimeModel(
                data?.tallaNex?.cta.orEmpty(),
                data?.tallaNex?.isActive ?: false,
                data?.tallaNex?.subTitle.orEmpty(),
                data?.tallaNex?.target.orEmpty(),
                data?.tallaNex?.text.orEmpty(),
                data?.tallaNex?.title.orEmpty()
            )

            if (tallaNex.isTallaNexSubscribed) {
                viewModel.mutableState.postValue(TallaNexState.SubscribedTallaNexState(tallaNex))
            } else {
                viewModel.mutableState.postValue(TallaNexState.UnsubscribedTallaNexState(tallaNex))
            }
        }
    }
}
