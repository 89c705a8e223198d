/*
 * Collects the repository's close-account flow for one account id and republishes each emission on
 * the view model's LiveData. Success and error both post a one-shot Event wrapping the resource to
 * closeAccountResponse. Success also shows content when data is present, error re-sends the
 * Initialize intent, and loading posts the Loading state.
 */
package com.mobile.jalrotor.closeAccount

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.Resource.Status
import kotlinx.coroutines.flow.collect

internal class CloseAccountViewModelCloseAccountAction(
    private val viewModel: CloseAccountViewModel,
    private val accountId: String
) {

    /**
     * Suspends until the repository flow completes. postValue lets emissions arrive off the main
     * thread.
     */
    suspend fun run() {
        viewModel
            .closeAccountUseCase.closeAccountRepository.closeAccount(accountId)
            .collect { closeAccountState ->
                when (closeAccountState.status) {
                    Status.SUCCESS -> {
                        val ev = Resource.from(closeAccountState)
                        viewModel.closeAccountResponse.postValue(Event(ev))
                        // A success with null data posts only the event, leaving the current view
                        // state, such as Loading, in place.
                        closeAccountState.data?.let {
                            val viewState = ViewState.Content(closeAccountResponse = it)
                            viewModel.closeAccountViewState.postValue(viewState)
                        }
                    }
                    Status.ERROR -> {
                        val ev = Resource.from(closeAccountState)
                        viewModel.closeAccountResponse.postValue(Event(ev))
                        // After a failure, the Initialize intent is dispatched back through the
                        // view model.
                        viewModel.handleIntent(CloseAccountIntent.Initialize)
                    }
                    Status.LOADING -> {
                        viewModel.closeAccountViewState.postValue(
                            ViewState.Loading
                        )
                    }
                }
            }
    }
}
