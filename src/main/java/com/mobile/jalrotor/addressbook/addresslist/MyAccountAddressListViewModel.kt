/*
 * Loads a signed-in user's saved addresses page by page and turns them into UI models, and it also
 * runs delete and make-default requests and reports every outcome as events. Screen actions come
 * in through dispatchAction. Paging goes through fetchAddresses, which adds each new page to the
 * shared addresses list and to a cached AddressListUiModel. refresh either reposts that cache or
 * clears everything and loads from page one. State events go to liveData, while navigation and
 * errors that happen once go to flow.
 */
package com.mobile.jalrotor.addressbook.addresslist

import address.response.Pagination as Pagination2
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import addresslist.AddressListUiModel
import addresslist.AddressListRegionAndCityInnerUiModel as AddressLocationUiModel
import addresslist.AddressListSectionUiModel as SectionUiModel
import domain.calnolor.usecase.RepositoryHolder as DeleteAddressUseCase
import domain.calnolor.usecase.RepositoryDispatcher as MakeDefaultAddressUseCase
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleEventLiveData
import hexcodec.AccountNonceUseCase as FetchAddressUseCase
import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import app.ui.listeners2.AddressListViewModelProvider
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.jaccount.addressbook.addresslist.AddressListEvent

internal class MyAccountAddressListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchAddressUseCase: FetchAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val makeDefaultAddressUseCase: MakeDefaultAddressUseCase,
    private val authenticator: Authenticator,
    private val appTracker: AppTracker
) : ViewModel(), AddressListViewModelProvider {

    /**
     * Paging state from the last page that came back with addresses. It is null before the first
     * successful load, and while it is null the next fetchAddresses call always starts at page 1.
     */
    private var pagination: Pagination2? = null
    /**
     * True from the start of a page request until it returns SUCCESS or ERROR. It blocks
     * overlapping page loads once pagination is set.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Holds the current page request so that refresh can cancel it before it clears the list.
     */
    private var fetchJob: Job? = null
    /**
     * Cached model of every page loaded so far. refresh reposts it instead of fetching again, but
     * only while pagination is also set.
     */
    private var addressListUiModel: AddressListUiModel? = null

    override val liveData = MediatorLiveData<AddressListEvent2>()
    override val flow = SingleEventLiveData<AddressListEvent>()

    /**
     * Addresses from all loaded pages in the order they came back. Only refresh clears it.
     */
    private val addresses = ArrayList<AddressInnerUiModel>()

    init {
        // Starts the first load, or posts AddressListRefresh if nobody is signed in, as soon as
        // the model is created.
        refresh()
    }

    override fun dispatchAction(action: AddressListAction) {
        when (action) {
            is AddressListAction.OnRetryClick -> {
                // Leaves the cache in place, so a retry reposts cached data when there is any and
                // fetches only otherwise.
                refresh()
            }
            is AddressListAction.OnBackClick -> {
                // Drops the cache so that the refresh below has to fetch again.
                pagination = null
                addressListUiModel = null
                refresh()
            }
            is AddressListAction.FetchAddresses -> {
                fetchAddresses(action.lastCompletelyVisibleItemPosition)
            }
            is AddressListAction.DeleteAddress -> {
                // Runs on the injected dispatcher, so ERROR and LOADING results use postValue to
                // reach the main thread.
                viewModelScope.launch(dispatcher) {
                    (deleteAddressUseCase.repository as AddressBookRepository).deleteAddress(action.addressId).collect {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                // Set on the main thread before the reload posts its own events, which would replace a posted message
                                withContext(Dispatchers.Main) { liveData.value = AddressListEvent2.DeleteAddressSuccess(it.message) }
                                // Drops the cache after a successful delete so that refresh
                                // reloads from page 1 and the deleted address is gone.
                                pagination = null
                                addressListUiModel = null
                                refresh()
                            }
                            Resource.Status.ERROR -> {
                                liveData.postValue(AddressListEvent2.DeleteAddressError(Resource.fromError(it)))
                            }
                            Resource.Status.LOADING -> {
                                // While the delete is running, the same event the list uses for
                                // its first load is posted.
                                liveData.postValue(AddressListEvent2.RetryFetchAddresses)
                            }
                            else -> {
                                // ignore undefined status
                            }
                        }
                    }
                }
            }
            is AddressListAction.OnScreenShown -> {
                // Reposts the loading state if a page request is still running when the screen
                // shows up again.
                if (isLoadingMore) {
                    liveData.postValue(AddressListEvent2.ShowLoading)
                }
            }
            is AddressListAction.OnAddAddressClick -> {
                flow.postValue(AddressListEvent.GoToAddAddress)
            }
            is AddressListAction.OnMakeDefaultButtonClick -> {
                // Follows the same pattern as the delete flow. A success message is set on the
                // main thread, errors are posted, and LOADING posts RetryFetchAddresses.
                viewModelScope.launch(dispatcher) {
                    @Suppress("UNCHECKED_CAST")
                    (makeDefaultAddressUseCase.fetch(action.addressId) as Flow<Resource<Unit>>).collect {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                withContext(Dispatchers.Main) { liveData.value = AddressListEvent2.MakeDefaultAddressSuccess(it.message) }
                                // The default moved on the server, so the cache is dropped to
                                // reload the list.
                                pagination = null
                                addressListUiModel = null
                                refresh()
                            }
                            Resource.Status.ERROR -> {
                                liveData.postValue(AddressListEvent2.MakeDefaultAddressError(Resource.fromError(it)))
                            }
                            Resource.Status.LOADING -> {
                                liveData.postValue(AddressListEvent2.RetryFetchAddresses)
                            }
                            else -> {
                                // ignore undefined status
                            }
                        }
                    }
                }
            }
            is AddressListAction.OnAddressDeleteButtonClick -> {
                // Only asks for a confirmation dialog. The delete request itself waits for a later
                // DeleteAddress action.
                flow.postValue(
                    AddressListEvent.GoToDeleteAddressConfirmationDialog(
                        addressId = action.address.id.toString(),
                        title = action.uiModel.deleteDialogTitleLabel,
                        message = action.uiModel.deleteDialogTextLabel,
                        deleteLabel = action.uiModel.deleteDialogCTALabel
                    )
                )
            }
            is AddressListAction.OnEditAddressButtonClick -> {
                flow.postValue(AddressListEvent.GoToEditAddress(action.addressId))
            }
        }
    }

    private fun fetchAddresses(lastCompletelyVisibleItemPosition: Int) {
        // && binds tighter than ||, so a null pagination loads no matter the position or
        // isLoadingMore. Otherwise a page loads only if more pages remain, the user is within
        // three items of the end and nothing is loading. Example: 10 loaded on page 1 of 3, so
        // position 7 passes (7 >= 10 - 3) and position 6 does not.
        if (
            pagination == null ||
            (pagination?.currentPage ?: 0) < (pagination?.totalPages ?: 0) &&
            lastCompletelyVisibleItemPosition >= addresses.size - 3 &&
            !isLoadingMore
        ) {
            isLoadingMore = true

            // The next page is 1 when pagination is null, or currentPage + 1 otherwise.
            val currentPage: Int = (pagination?.currentPage ?: 0) + 1

            fetchJob = viewModelScope.launch(dispatcher) {
                fetchAddressUseCase.repository.fetchAddresses(currentPage).collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // Skips null addresses. A missing city becomes a null location instead
                            // of failing.
                            val addressInnerUiModels = it.data?.addresses?.filterNotNull()?.map { address ->
                                with(address) {
                                    AddressInnerUiModel(
                                        id,
                                        name,
                                        phoneNumber,
                                        this.address,
                                        AddressLocationUiModel(region.id, region.label),
                                        city?.let { cityModel -> AddressLocationUiModel(cityModel.id, cityModel.label) },
                                        default,
                                        isDeletable
                                    )
                                }
                            }

                            val mapSections = it.data?.sections?.filterNotNull()?.map { section ->
                                with(section) {
                                    SectionUiModel(
                                        type = type,
                                        title = title,
                                        text = text,
                                        strategy = strategy,
                                        cta = cta
                                    )
                                }
                            }

                            // Inside run, pagination.totalItems reads the response's own
                            // pagination, not the pagination field.
                            val addressListUiModel = it.data?.run {
                                AddressListUiModel(
                                    addresses = addressInnerUiModels,
                                    sections = mapSections,
                                    selectAddressLabel = translations?.getSelectAddress(),
                                    defaultAddressLabel = translations?.getDefaultAddress(),
                                    makeDefaultLabel = translations?.getMakeDefault(),
                                    createNewAddressLabel = translations?.getCreateNewAddress(),
                                    deleteDialogTitleLabel = translations?.getDeleteDialogTitle(),
                                    deleteDialogTextLabel = translations?.getDeleteDialogText(),
                                    deleteDialogCTALabel = translations?.getDeleteDialogCTA(),
                                    totalNrOfAddresses = pagination.totalItems,
                                    emptyTitle = translations?.getEmptyAddressTitle(),
                                    emptyDescription = translations?.getEmptyAddressDescription(),
                                    emptyCTA = translations?.getEmptyAddressCTA()
                                )
                            }

                            val updatedPagination = it.data?.pagination

                            it.data?.page?.trackingInfo?.let(appTracker::trackCurrentPage)
                            // Cleared before any event is posted so that the next scroll can ask
                            // for the next page.
                            isLoadingMore = false

                            // The list counts as empty only when this page has no addresses and
                            // none were loaded before. An empty later page goes to the else
                            // branch.
                            if (
                                addressListUiModel?.addresses.isNullOrEmpty() &&
                                addresses.isEmpty()
                            ) {
                                // Pagination is left unchanged here, so if it was null the next
                                // fetch asks for page 1 again.
                                liveData.postValue(
                                    AddressListEvent2.FetchAddressesEmpty(
                                        addressListUiModel?.emptyTitle,
                                        addressListUiModel?.emptyDescription,
                                        addressListUiModel?.emptyCTA,
                                        addressListUiModel?.selectAddressLabel
                                    )
                                )
                            } else {
                                // Pagination moves forward only when the list has content. That is
                                // what makes the next fetchAddresses ask for the following page.
                                pagination = updatedPagination
                                (addressListUiModel?.addresses as? ArrayList<AddressInnerUiModel>)?.let { newAddresses ->
                                    addresses.addAll(newAddresses)
                                }
                                // The qualified name is needed because the local
                                // addressListUiModel shadows the field. The cache keeps the latest
                                // page's labels and sections together with every address collected
                                // so far.
                                this@MyAccountAddressListViewModel.addressListUiModel =
                                    addressListUiModel?.copy(
                                        addresses = addresses.toList()
                                    )
                                liveData.postValue(
                                    AddressListEvent2.FetchAddressesSuccess(
                                        this@MyAccountAddressListViewModel.addressListUiModel
                                    )
                                )
                            }
                        }
                        Resource.Status.ERROR -> {
                            isLoadingMore = false
                            // Error code 231 posts AddressListRefresh instead of an error event.
                            if (it.code != 231) {
                                // If nothing is on screen yet, a full-screen error goes to
                                // liveData. Otherwise the loaded list stays and a one-shot error
                                // goes to flow.
                                if (addresses.isEmpty()) {
                                    liveData.postValue(AddressListEvent2.FetchAddressesError(Resource.fromError(it)))
                                } else {
                                    flow.postValue(AddressListEvent.ResourceEvent.EventError(Resource.fromError<_, Any?>(it)))
                                }
                            } else {
                                liveData.postValue(AddressListEvent2.AddressListRefresh)
                            }
                        }
                        Resource.Status.LOADING -> {
                            // The loading state appears only for the first page, so loading more
                            // pages does not replace a list that is already shown.
                            if (addresses.isEmpty()) {
                                liveData.postValue(AddressListEvent2.RetryFetchAddresses)
                            }
                        }
                        else -> {
                            // ignore undefined status
                        }
                    }
                }
            }
        }
    }

    private fun refresh() {
        if (authenticator.isLoggedIn()) {
            // The cache is reused only when both pagination and the model are set. Clearing either
            // one forces a fresh load.
            if (pagination != null && addressListUiModel != null) {
                liveData.postValue(
                    AddressListEvent2.FetchAddressesSuccess(addressListUiModel!!)
                )
            } else {
                // Cancels the running request first, so that a page from the old load cannot be
                // added to the list after it is cleared.
                fetchJob?.cancel()
                pagination = null
                addresses.clear()
                // Position 0 is enough because the null pagination set above makes the fetch
                // condition pass.
                fetchAddresses(0)
            }
        } else {
            // When nobody is signed in, no request is made and AddressListRefresh is posted
            // instead.
            liveData.postValue(AddressListEvent2.AddressListRefresh)
        }
    }
}
