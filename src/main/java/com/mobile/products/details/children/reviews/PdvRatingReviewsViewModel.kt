/*
 * Turns ReviewsAction inputs into ReviewsState and ReviewsEvent updates for a product's rating
 * reviews. LoadProductAction stores the sku and product, fetching the full product when the given
 * one has no sku. LoadMoreAction then fetches review pages for that sku, gated by the use case's
 * pagination and the loadingMore flag. Results are posted from coroutines on the injected
 * dispatcher, so postValue is used rather than setValue.
 */
package com.mobile.products.details.children.reviews

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.jdomain.usecases.pdv.children.FetchRatingReviewsUseCase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PdvRatingReviewsViewModel(
    private val fetchProductCompleteUseCase: FetchProductCompleteUseCase,
    private val fetchRatingReviewsUseCase: FetchRatingReviewsUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Set when a reviews fetch starts and cleared only on a success or error emission, so loading
     * emissions keep further page requests blocked.
     */
    private var loadingMore = false
    var sku = ""
    var product: ProductComplete = ProductComplete()

    val state = MediatorLiveData<ReviewsState>()
    val events = MediatorLiveData<ReviewsEvent>()

    fun handleAction(action: ReviewsAction) {
        when (action) {
            ReviewsAction.LoadMoreAction -> {
                if (loadMoreAllowed()) {
                    viewModelScope.launch(dispatcher) {
                        loadingMore = true
                        // Each emission is a Resource: success posts the reviews, error posts an
                        // event plus DoneState, and anything else is treated as loading.
                        fetchRatingReviewsUseCase.fetchRatingReviews(sku).collect {
                            when {
                                it.isSuccess -> {
                                    val reviews = it.data ?: emptyList()
                                    state.postValue(ReviewsState.ReviewsLoadedState(reviews))
                                    loadingMore = false
                                }
                                it.isError -> {
                                    // The error goes out as a one-off event so observers can react
                                    // once, while DoneState ends the loading UI.
                                    events.postValue(ReviewsEvent.EventError(Resource.copyWithData(it, it.data)))
                                    state.postValue(ReviewsState.DoneState)
                                    loadingMore = false
                                }
                                else -> {
                                    state.postValue(ReviewsState.LoadingState)
                                }
                            }
                        }
                    }
                }
            }
            is ReviewsAction.LoadProductAction -> {
                sku = action.sku
                product = action.product
                // A product without a sku counts as incomplete and is fetched by the action's sku;
                // non-success results post nothing.
                if (product.sku == null) {
                    viewModelScope.launch(dispatcher) {
                        fetchProductCompleteUseCase.fetchProductComplete(sku).collect {
                            if (it.resource.isSuccess) {
                                product = it.resource.data ?: ProductComplete()
                                state.postValue(ReviewsState.ProductLoadedState(product))
                            }
                        }
                    }
                } else {
                    state.postValue(ReviewsState.ProductLoadedState(product))
                }
            }
        }
    }

    /**
     * Example: currentPage 2 of totalPages 3 allows loading, 3 of 3 does not; a null currentPage
     * counts as 1, and a null totalPages becomes -1, which blocks loading.
     */
    private fun loadMoreAllowed(): Boolean {
        // Without pagination info nothing has been fetched yet, so loading is allowed
        val hasMorePages = if (fetchRatingReviewsUseCase.pagination != null) {
            (fetchRatingReviewsUseCase.pagination?.currentPage
                ?: 1) < (fetchRatingReviewsUseCase.pagination?.totalPages ?: -1)
        } else {
            true
        }
        // Requires a sku set by LoadProductAction and no fetch in flight.
        return (sku.isNotEmpty() || sku.isNotBlank()) && hasMorePages && !loadingMore
    }

}
