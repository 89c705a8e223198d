/*
 * Drives the address-selection screen: UI actions arrive through dispatch, screen states go out on
 * a MediatorLiveData, and one-off navigation or submit results go out on a single-event stream.
 * Addresses load page by page from the checkout repository, and each successful page is appended
 * to a local list. A response rebuilt around that whole list is kept as lastResponse and published
 * as Success or Empty. The pagination, isLoading and addresses fields are shared by scroll-driven
 * fetches, refresh and submit, so refresh resets them before fetching page one.
 */
package com.mobile.jcheckout.address

import addresses.response.FetchAddressResponse
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.address.SelectAddressRepositoryImpl
import com.mobile.newFramework.objects.addresses.checkout.Address
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import address.response.Pagination
import app.checkout.skeleton.Ordering
import app.recent.tracking.CheckoutRepositoryHolder
import selectaddress.SelectAddressViewModel as SelectAddressViewModelContract

class SelectAddressViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val selectAddressUseCase: CheckoutRepositoryHolder,
    private val appTracker: AppTracker,
) : ViewModel(), SelectAddressViewModelContract {

    private val state: MediatorLiveData<SelectAddressState> = MediatorLiveData()
    override val events: SingleEventLiveData<SelectAddressEvent> = SingleEventLiveData()

    /**
     * Accumulates every page fetched since the last reset, and published responses are rebuilt
     * from a copy of it.
     */
    private val addresses = ArrayList<Address>()
    /**
     * Set when a page request starts and cleared on success or error; while it is true, further
     * next-page fetches are refused.
     */
    private var isLoading = false
    /**
     * The server's last pagination; null means nothing is loaded yet, so the next fetch requests
     * page 1.
     */
    private var pagination: Pagination? = null
    /**
     * Kept so that Refresh can cancel an in-flight page request before starting over.
     */
    private var fetchJob: Job? = null

    /**
     * The response holding all accumulated addresses; it is republished when a submit or a page
     * request fails, so the list reappears after a Loading state.
     */
    private var lastResponse: FetchAddressResponse? = null

    init {
        val cachedResult = lastResponse
        // At construction both fields are still null, so this always starts a first-page fetch.
        if (pagination != null && cachedResult != null) {
            publishState(cachedResult)
        } else {
            pagination = null
            addresses.clear()
            fetchAddresses(0)
        }
    }

    override val stateLiveData: MediatorLiveData<SelectAddressState>
        get() = state

    /**
     * Handles one UI action; state and event updates go through postValue because submit collection
     * runs on the dispatcher.
     */
    override fun dispatch(action: SelectAddressAction) {
        when (action) {
            is SelectAddressAction.Refresh -> {
                state.postValue(SelectAddressState.Loading(skeletonItems()))
                // The old job is cancelled before the reset so that a page still in flight is not
                // collected into the cleared list; with pagination null, fetchAddresses(0) then
                // loads page 1 even if isLoading is still set.
                fetchJob?.cancel()
                cleanPagination()
                fetchAddresses(0)
            }
            is SelectAddressAction.SubmitSelectedAddress -> {
                val address = action.address
                viewModelScope.launch(dispatcher) {
                    (selectAddressUseCase.repository as SelectAddressRepositoryImpl).submitSelectedAddresses(address.id)
                        .collect {
                            when {
                                // On success the chosen address is tracked before the message is
                                // posted, and a missing message becomes an empty string.
                                it.isSuccess() -> {
                                    appTracker.trackNewCheckoutAddress(address)
                                    events.postValue(
                                        SelectAddressEvent.SubmitSelectedAddressSuccess(
                                            it.message.orEmpty()
                                        )
                                    )
                                }

                                // While the submit is pending, skeletons replace the list.
                                it.isLoading() -> {
                                    state.postValue(SelectAddressState.Loading(skeletonItems()))
                                }

                                else -> {
                                    events.postValue(
                                        SelectAddressEvent.SubmitSelectedAddressError(
                                            it.message.orEmpty()
                                        ))
                                    // Restores the list shown before the Loading state, and posts
                                    // Empty if no page has loaded yet.
                                    publishState(lastResponse)
                                }
                            }
                        }
                }
            }
            is SelectAddressAction.FetchAddresses -> {
                fetchAddresses(action.lastCompletelyVisibleItemPosition)
            }
            is SelectAddressAction.LoadMore -> {
                // Shows skeletons only while a page request is already running and never starts a
                // fetch itself.
                if (isLoading) {
                    state.postValue(SelectAddressState.Loading(skeletonItems()))
                }
            }
            is SelectAddressAction.CreateAddressClick -> {
                events.postValue(SelectAddressEvent.NavigateToCreateAddress)
            }
            is SelectAddressAction.OnEditAddressClick -> {
                events.postValue(SelectAddressEvent.GoToEditAddress(action.addressId))
            }
        }
    }

    private fun cleanPagination() {
        pagination = null
        lastResponse = null
        cleanState()
    }

    private fun cleanState() {
        pagination = null
        addresses.clear()
    }

    private fun fetchAddresses(lastCompletelyVisibleItemPosition: Int) {
        val currentPagination = pagination
        // Without pagination the first page is always loaded; otherwise the next page
        // is loaded only when the list is close to its end and nothing is loading yet
        val shouldFetch = currentPagination == null ||
            (currentPagination.currentPage ?: 0) < (currentPagination.totalPages ?: 0) &&
            lastCompletelyVisibleItemPosition >= addresses.size - 3 &&
            !isLoading
        // Example: with 10 addresses, page 1 of 3 and last fully visible row 7, 7 >= 10 - 3, so
        // page 2 is requested; at row 6, or on page 3 of 3, the call returns here.
        if (!shouldFetch) {
            return
        }
        isLoading = true
        // nextPage is 1 when pagination is null or has no currentPage.
        val nextPage = (pagination?.currentPage ?: 0) + 1
        // Every page request that starts is reported as a view of the addresses step.
        appTracker.checkoutStepView(appTracker.stepAddresses)

        // Only the repository flow runs on the dispatcher; collection runs in viewModelScope, so
        // the fields are updated on that scope's context.
        fetchJob = viewModelScope.launch {
            (selectAddressUseCase.repository as SelectAddressRepositoryImpl).fetchAddresses(nextPage)
                .flowOn(dispatcher)
                .collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            isLoading = false
                            it.data?.page?.trackingInfo?.let(appTracker::trackCurrentPage)
                            it.data?.checkout?.nextStep?.let { next ->
                                if (next == "create_address") {
                                    events.postValue(SelectAddressEvent.NavigateToCreateAddress)
                                }
                            }
                            // The server's pagination advances currentPage, which later fetches
                            // compare with totalPages.
                            pagination = it.data?.pagination

                            (it.data?.addresses as? ArrayList<Address>)?.let(addresses::addAll)

                            // Rebuilt around a snapshot of all pages so far; when data is null,
                            // lastResponse becomes null and Empty is published.
                            lastResponse = it.data?.let { data -> FetchAddressResponse.withAddresses(data, addresses.toList()) }
                            publishState(lastResponse)
                        }
                        Resource.Status.LOADING -> {
                            // Skeletons replace the list whenever any page is loading, later pages
                            // included.
                            state.postValue(SelectAddressState.Loading(skeletonItems()))
                        }
                        Resource.Status.ERROR -> {
                            // Clearing isLoading lets a later scroll retry, and the previous full
                            // list is shown again.
                            isLoading = false
                            publishState(lastResponse)
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun publishState(response: FetchAddressResponse?) {
        // Success needs at least one address; a null response or an empty list gives Empty,
        // carrying the possibly null response.
        if (!response?.addresses.isNullOrEmpty()) {
            state.postValue(SelectAddressState.FetchAddressesSuccess(response))
        } else {
            state.postValue(SelectAddressState.FetchAddressesEmpty(response))
        }
    }

    companion object {

        /**
         * Six identical address skeleton rows, shown in every Loading state.
         */
        private fun skeletonItems() = listOf(
            Ordering.AddressList,
            Ordering.AddressList,
            Ordering.AddressList,
            Ordering.AddressList,
            Ordering.AddressList,
            Ordering.AddressList,
        )
    }
}
