/*
 * Turns screen actions into order success state and one-time events. registerListener branches on
 * each OpenOrdersContract action. Navigation and dismiss actions post an AdsDataSource event at
 * once. Fetches, the wallet update, the rating dialog and product clicks launch coroutines on
 * viewModelScope. The screen observes liveData, which is the same MediatorLiveData as state, along
 * with events. updateRecommendations rewrites an already loaded OrderSuccess on the main thread,
 * replacing or removing one recommendation carousel.
 */
package com.mobile.jcheckout.ordersuccess

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.livedata.SingleEventLiveData
import app.services.ServiceDelegate
import app.usecases.ActionAdapter

import checkout.orderreview.OrderSuccessCallbacks

import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.usecases.jcheckout.OrderSuccessUseCase
import com.mobile.jdomain.usecases.jcheckout.ShowRatingDialogUseCase
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.gtm.AppTracker

import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryHolder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dependencies are internal rather than private, so code in the same module can use them. Most
 * launches below run on dispatcher.
 */
class OrderSuccessViewModel(
    private val dispatcher: CoroutineDispatcher,
    internal val orderSuccessUseCase: OrderSuccessUseCase,
    internal val getPayWalletUseCase: GetPayWalletUseCase,
    internal val tracker: AppTracker,
    internal val cart: ShoppingCartCache,
    internal val showRatingDialog: ShowRatingDialogUseCase,
    internal val repositoryHolder: RepositoryHolder,
    internal val actionAdapter: ActionAdapter,
    internal val repositoryContainer: RepositoryContainer,
    internal val serviceDelegate: ServiceDelegate
) : ViewModel(), OrderSuccessCallbacks, CoroutineScope {

    /**
     * Only backs coroutineContext for the CoroutineScope interface. The launches in this class use
     * viewModelScope instead.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    internal val state = MediatorLiveData<OrderSuccessViewState>()
    /**
     * Events are sent with postValue, so they can be emitted from any thread.
     */
    override val events = SingleEventLiveData<AdsDataSource>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val liveData: MediatorLiveData<OrderSuccessViewState>
        get() = state

    override fun registerListener(action: OpenOrdersContract) {
        when (action) {
            is OpenOrdersContract.FetchOrder -> {
                with(state) {
                    // Once an order has loaded, a repeated FetchOrder does not reload it. Error or
                    // Loading states still allow a new fetch.
                    if (value !is OrderSuccessViewState.OrderSuccess) {
                        viewModelScope.launch(dispatcher) {
                            fetchOrderSuccess(action)
                        }
                    } else {
                        // Leaves registerListener with no effect.
                        return
                    }
                }
            }
            is OpenOrdersContract.ForceWalletUpdate -> {
                // The wallet update runs only when the environment config has a walletOverlay.
                if (EnvironmentConfigProvider.getConfig().walletOverlay != null) {
                    // With no dispatcher given, this launch and the NavigateToPdv one run on
                    // viewModelScope's default context, not on dispatcher.
                    viewModelScope.launch {
                        handleUpdateWallet(action)
                    }
                } else {
                    return
                }
            }
            is OpenOrdersContract.TrackingOrdersSuccessScreen -> {
                // Reports the purchase with an empty order number and no cart, because the action
                // carries neither.
                tracker.successPurchase("", null)
            }
            is OpenOrdersContract.DeleteAddress -> {
                viewModelScope.launch(dispatcher) {
                    handleDialogRatingStore()
                }
            }
            is OpenOrdersContract.NavigateToOrderDetail -> {
                events.postValue(AdsDataSource.GoToTarget(action.target))
            }
            is OpenOrdersContract.NavigateToTarget -> {
                events.postValue(AdsDataSource.GoToTarget(action.target))
            }
            is OpenOrdersContract.FetchRecommendationsForUser -> {
                viewModelScope.launch(dispatcher) {
                    handleRecommendationsForUser()
                }
            }
            is OpenOrdersContract.NavigateToPdv -> {
                viewModelScope.launch {
                    handleClickOpenPdv(action.product)
                }
            }
            is OpenOrdersContract.FetchRecommendationsViewTogether -> {
                viewModelScope.launch(dispatcher) {
                    handleRecommendationsViewTogether(
                        action.sku
                    )
                }
            }
            is OpenOrdersContract.FetchRecommendationsBoughtTogether -> {
                viewModelScope.launch(dispatcher) {
                    handleRecommendationsBoughtTogether(action.sku)
                }
            }
            is OpenOrdersContract.Dismiss -> {
                events.postValue(AdsDataSource.GoBack)
            }
        }
    }

    // Replaces the products of the carousel with the given strategy, or drops the carousel when there are none
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateRecommendations(
        strategy: String? = null,
        products: List<com.mobile.newFramework.objects.product.pojo.ProductRegular>? = null
    ) {
        // Main.immediate runs the block at once when the caller is already on the main thread;
        // otherwise it is queued there.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            (state.value as? OrderSuccessViewState.OrderSuccess)?.let { viewState ->
                viewState.items?.let { items ->
                    val itemsCopy = items
                        .map { it.copy() }
                        .toMutableList()

                    // Picks the first carousel whose type and strategy both match. A null strategy
                    // matches only a carousel whose strategy is null. For example, with items
                    // [banner, carousel "A", carousel "B"] and strategy "B", the index is 2.
                    val recommendationIndex = itemsCopy.indexOfFirst {
                        it.type == "reco_products_carousel" && it.strategy == strategy
                    }

                    // If no carousel matches, state is left as it is and observers get nothing.
                    if (recommendationIndex != -1) {
                        // A null or empty product list removes the carousel instead of leaving it
                        // empty.
                        if (products.isNullOrEmpty()) {
                            itemsCopy.removeAt(recommendationIndex)
                        } else {
                            // Sets the products on the copied item, so the list held by the
                            // previous state is not changed.
                            itemsCopy[recommendationIndex].recommendedProducts = products
                        }

                        // The result is still an OrderSuccess, so later FetchOrder actions stay
                        // skipped. Updates run on the main thread, so each reads the state set before it.
                        state.value =
                            OrderSuccessViewState.OrderSuccess(items = itemsCopy)
                    }
                }
            }
        }
    }

}
