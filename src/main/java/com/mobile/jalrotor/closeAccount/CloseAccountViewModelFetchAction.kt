/*
 * Loads close-account options from the repository flow and maps each emission to a ViewState
 * posted on closeAccountViewState. Unlike the close action, it posts no one-shot event, so errors
 * reach the screen only as state.
 */
package com.mobile.jalrotor.closeAccount

import com.mobile.jdomain.common.Resource.Status
import kotlinx.coroutines.flow.collect

internal class CloseAccountViewModelFetchAction(private val viewModel: CloseAccountViewModel) {

    suspend fun run() {
        val closeAccountAvailableResponse =
            viewModel
                .getCloseAccountUseCase.closeAccountRepository.getCloseAccountOptions()
        closeAccountAvailableResponse.collect { fetchOrderStatusState ->
            when (fetchOrderStatusState.status) {
                Status.SUCCESS -> {
                    // A success with null data posts nothing, so a prior Loading state stays
                    // shown.
                    fetchOrderStatusState.data?.let {
                        val viewState = ViewState.Content(closeAccountResponse = it)
                        viewModel.closeAccountViewState.postValue(viewState)
                    }
                }
                Status.ERROR -> {
                    // A null code falls back to errorCode 1, while a code of 404 yields 404.
                    val viewState = ViewState.Error(errorCode = fetchOrderStatusState.code?.toInt() ?: 1)
                    viewModel.closeAccountViewState.postValue(viewState)
                }
                Status.LOADING -> {
                    viewModel.closeAccountViewState.postValue(ViewState.Loading)
                }
            }
        }
    }
}
