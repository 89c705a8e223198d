/*
 * Holds the seller profile page: it pages seller reviews from SellerFollowRepository, merges the
 * pages into one comment list and posts the seller as view state, while follow toggles go through
 * VelraZoProvider and come back as one-shot events. InitPage comes first, resetting the paging
 * fields and fetching page 1; later fetches depend on pagination, reviewComments and isLoading.
 */
package com.mobile.products.sellerprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.FollowEvent
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.ToggleOutput
import com.mobile.products.velrazo.VelraZoContract.Intent2
import com.mobile.products.velrazo.VelraZoProvider
import com.mobile.products.sellerprofile.SellerProfileContract.SellerEvent
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileAction
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileState
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileViewModelApi
import hexcodec.EditAddressUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import sellers.SellerFollowRepository

class SellerProfileViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val velraZoProvider: VelraZoProvider,
    private val fetchSellerProfileUseCase: EditAddressUseCase,
) : ViewModel(), SellerProfileViewModelApi {

    /**
     * Pagination from the last successful response; while null, fetchPage requests without any
     * further check.
     */
    private var pagination: Pagination? = null
    private var reviewComments: List<ProductReviewComment>? = null
    private var isLoading: Boolean = false
    /**
     * ToggleHandled becomes FollowCompleted and a warning becomes ToggleVelraZo with a copy of its
     * resource; other toggle outputs post nothing.
     */
    private val events: SingleEventLiveData<SellerEvent> = SingleEventLiveData<SellerEvent>().apply {
        addSource(velraZoProvider.toggleResults) {
            when (it) {
                is ToggleOutput.ToggleHandled -> postValue(SellerEvent.FollowCompleted)
                is ToggleOutput.ToggleVelraZoWarning -> postValue(SellerEvent.ToggleVelraZo(Resource.copy(it.res)))
            }
        }
    }
    private val viewState: MediatorLiveData<SellerProfileState> = MediatorLiveData<SellerProfileState>()
    private val viewStateLive = viewState

    override fun dispatch(userInteraction: Intent2) = when (userInteraction) {
        is Intent2.ToggleVelraZo -> velraZoProvider.toggleVelraZo(userInteraction.sellerId, userInteraction.isFollowed) {
            events.postValue(SellerEvent.FollowCompleted)
        }
        is Intent2.Retry -> velraZoProvider.requestFollow(seller = velraZoProvider.seller)
        is Intent2.Idle -> (velraZoProvider.mutableFollowState as MutableLiveData<Any?>).postValue(velraZoProvider.followState.value)
    }

    override fun observeFollowEvents(): LiveData<FollowEvent> = followStatus

    override fun handleAction(action: SellerProfileAction) {
        when (action) {
            is SellerProfileAction.InitPage -> {
                pagination = null
                reviewComments = null
                isLoading = false
                velraZoProvider.updateSeller(action.seller, "Seller Profile")
                fetchPage(0, action.seller.id)
            }

            is SellerProfileAction.LoadMore -> {
                // LoadMore fetches nothing itself; it only posts LoadingState, and only while a
                // fetch is running.
                if (isLoading)
                    viewState.postValue(SellerProfileState.LoadingState)
            }

            is SellerProfileAction.FetchSellerProfileInfo -> {
                fetchPage(action.page, action.id)
            }
        }
    }

    override fun getEvents(): SingleEventLiveData<SellerEvent> {
        return events
    }

    override fun getViewState(): MediatorLiveData<SellerProfileState> {
        return viewStateLive
    }

    /**
     * Mirrors velraZoProvider.followEvents for observeFollowEvents.
     */
    val followStatus = liveData { emitSource(velraZoProvider.followEvents) }

    // Loads the next page when nothing was loaded yet, or when more pages exist and the list is scrolled near its end
    private fun fetchPage(position: Int, sellerId: Long) {
        // With pagination set, a request needs a further page, a position no earlier than three
        // before the end of the loaded list, and no fetch running; e.g. page 1 of 3 with 20
        // comments fetches at position 17 but not 16. The elvis binds before >=, so a null list
        // compares against 0.
        val request = pagination?.let {
            (it.currentPage ?: 0) < (it.totalPages ?: 0) && position >= (reviewComments?.size?.minus(3)) ?: 0 && !isLoading
        } ?: true
        if (request) {
            isLoading = true
            // Pages are one-based: the first request asks for page 1, later ones for currentPage +
            // 1.
            val page = (pagination?.currentPage ?: 0) + 1
            viewModelScope.launch(context = dispatcher) {
                (fetchSellerProfileUseCase.repository as SellerFollowRepository).getSellerFollowersPage(sellerId, page).collect { resource ->
                    resource.takeIf { res -> res.isError() }?.code?.let {
                        isLoading = false
                        viewState.postValue(SellerProfileState.ErrorState(it.toInt()))
                    }
                    resource.takeIf { res -> res.isSuccess() }?.data?.seller?.let { seller ->
                        isLoading = false
                        pagination = seller.reviews?.pagination
                        // The first page is taken as it is; later pages are merged through a set,
                        // so comments equal to ones already held are not added twice.
                        reviewComments = if (reviewComments.isNullOrEmpty()) seller.reviews?.reviewComments
                        else (reviewComments?.toMutableSet()?.apply {
                            addAll(seller.reviews?.reviewComments ?: emptyList())
                        })?.toMutableList()

                        // The merged list is written back into the seller so SuccessState carries
                        // every loaded comment, not only this page.
                        reviewComments?.let { seller.reviews?.reviewComments = it as? ArrayList<ProductReviewComment> }
                        viewState.postValue(SellerProfileState.SuccessState(seller = seller))
                    }
                }
            }
        }
    }
}
