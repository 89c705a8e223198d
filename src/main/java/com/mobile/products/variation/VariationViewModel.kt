/*
 * Holds the variation picker's state for one product and turns VariationAction inputs into cart
 * requests, tracking calls and outgoing events. Init stores the product and tracking context that
 * later branches read; before it arrives they see nulls. A quantity change launches a coroutine on
 * the injected dispatcher, collects the use case's flow, saves the widget count to the shared cart
 * cache, and posts both a VariationState and a one-shot VariationAction2. A cross-sell returned by
 * a successful add is held and later handed out by the cross-sell actions.
 */
package com.mobile.products.variation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger2
import app.callbacks2.VariationViewHost
import app.livedata.SingleEventLiveData
import app.tracking.ProductMapper
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.stockreminder.StockReminderSimpleProductView
import com.mobile.stockreminder.StockReminderView
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.usecases.DecreaseQuantityCartUseCase
import app.usecases.IncreaseQuantityCartUseCase

class VariationViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val decreaseQuantityCartUseCase: DecreaseQuantityCartUseCase,
    private val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    private val appTracker: AppTracker,
) : ViewModel(), VariationViewHost {

    /**
     * Null until Init; the stock reminder, the cart-empty check and the remove tracking all read
     * it.
     */
    private var product: ProductMultiple? = null

    private var clickedFromBundle: Boolean = false
    /**
     * Snapshot of isCartEmpty taken at Init and compared later by consumeCrossSell.
     */
    private var cartWasEmpty: Boolean = false
    /**
     * Passed through to add and remove tracking; null before Init.
     */
    private var trackingPageType: String? = null
    private var trackingPageSubtype: String? = null

    /**
     * Set only by a successful increase that returns a cross-sell, and cleared by Init and by
     * consumeCrossSell.
     */
    private var crossSell: CrossSell? = null

    /**
     * True when there is no product or no simples list, when the list is empty, or when every
     * simple has quantity 0 or below; quantities [0, 2] give false, [0, 0] give true.
     */
    private val isCartEmpty get() = product?.simples?.all { it.cart.quantity <= 0 } ?: true

    private val mutableState = MediatorLiveData<VariationState>()
    /**
     * Same object as mutableState, so both quantity branches post their error and success states
     * straight to observers.
     */
    override val variationLiveData = mutableState

    override val productMultiple: ProductMultiple?
        get() = product

    // The cross-sell is only kept when the cart was empty at init and now holds items
    private val consumeCrossSell: CrossSell?
        get() {
            // Example: a cart empty at Init whose quantities are now [1] keeps the value; a cart
            // that already had items at Init, or one emptied again, drops it until a later
            // successful add sets it again.
            if (crossSell != null && (!cartWasEmpty || isCartEmpty)) {
                crossSell = null
            }
            return crossSell
        }

    /**
     * One-shot navigation and UI events, exposed to the host as variationState.
     */
    private val events: SingleEventLiveData<VariationAction2> = SingleEventLiveData()
    override val variationState: SingleEventLiveData<VariationAction2> = events

    override fun setVariationListener(action: VariationAction) {
        when (action) {
            is VariationAction.Init -> {
                product = action.product
                trackingPageType = action.trackingPageType
                trackingPageSubtype = action.trackingPageSubtype
                clickedFromBundle = action.isClickedFromBundle

                // A cross-sell left over from an earlier product is dropped so it cannot be shown
                // for this one.
                crossSell = null

                // Taken after product is assigned, so it reflects the new product's simples.
                cartWasEmpty = isCartEmpty
            }
            is VariationAction.CrossSellClicked -> {
                // A click goes to the cart, while refresh and reload both continue shopping; each
                // passes the cross-sell only after consumeCrossSell has applied its rule.
                events.postValue(VariationAction2.GoToCart(consumeCrossSell))
            }
            is VariationAction.CrossSellRefresh -> {
                events.postValue(VariationAction2.ContinueShopping(consumeCrossSell))
            }
            is VariationAction.CrossSellReload -> {
                events.postValue(VariationAction2.ContinueShopping(consumeCrossSell))
            }
            is VariationAction.StockReminderRequest -> {
                // Only out-of-stock simples are listed; with no product, both the list and the
                // variation name are empty.
                val skuList = product?.simples?.filter { it.isOutOfStock }?.map { item ->
                    StockReminderSimpleProductView(item.sku, item.variationValue, false)
                }.orEmpty()

                events.postValue(
                    VariationAction2.OnBackInStockReminder(
                        StockReminderView(
                            skuList,
                            product?.variationName.orEmpty(),
                            true
                        )
                    )
                )
            }
            is VariationAction.IncreaseProductQuantityCart -> {
                val sku = action.simpleSku
                // Each tap launches its own coroutine, so several requests for the same SKU can
                // run at once; the SKU is captured before launch.
                viewModelScope.launch(dispatcher) {
                    increaseQuantityCartUseCase.increaseQuantity(sku).collect {
                        // isError and isSuccess are checked separately for every emission of the
                        // flow.
                        if (it.isError) {
                            val error = it.data
                            error?.widgetValues?.let {
                                // Even a failed request can carry a fresh count, which is stored
                                // in the shared cart cache.
                                ShoppingCartCache.getInstance().save(it.count)
                            }

                            events.postValue(VariationAction2.ShowWarning(it))
                            // postValue is used because this runs on the dispatcher's thread;
                            // LiveData keeps only the last value posted before the main thread
                            // delivers it.
                            mutableState.postValue(
                                VariationState.VariationUpdatedErrorState(resource = it, simpleSku = sku)
                            )
                        }
                        if (it.isSuccess) {
                            val success = it.data
                            success?.widgetValues?.let {
                                ShoppingCartCache.getInstance().save(it.count)
                            }
                            success?.crossSell?.let { cs ->
                                Logger2.logCallerStack()
                                // Remembered for the next cross-sell action rather than posted
                                // now.
                                crossSell = cs
                            }
                            // The product returned by the request, not the held one, feeds
                            // add-to-cart tracking.
                            success?.productChanged?.let { changedProduct ->
                                appTracker.addToCart(
                                    changedProduct,
                                    trackingPageType,
                                    trackingPageSubtype,
                                    clickedFromBundle
                                )
                                (product as? ProductRegular)?.let { regularProduct ->
                                    regularProduct.categories = changedProduct.categories
                                    // Only a regular product gets the changed product's categories
                                    // copied onto it, which changes the held product before it is
                                    // tracked.
                                    appTracker.trackProductAddedToCart(regularProduct)

                                    success?.widgetValues?.let { v ->
                                        appTracker.trackAddToCart(
                                            v,
                                            ProductMapper.fromCartProductChanged(changedProduct),
                                            changedProduct.simple?.sku.orEmpty()
                                        )
                                    }
                                }
                            }
                            // Here the state is posted before the count event; the decrease branch
                            // posts them in the opposite order.
                            mutableState.postValue(
                                VariationState.VariationUpdatedSuccessState(resource = it, simpleSku = sku)
                            )
                            events.postValue(VariationAction2.UpdateCartCount(it))
                        }
                    }
                }
            }
            is VariationAction.DecreaseProductQuantityCart -> {
                val sku = action.simpleSku
                viewModelScope.launch(dispatcher) {
                    decreaseQuantityCartUseCase.decreaseQuantity(sku).collect {
                        if (it.isError) {
                            val error = it.data
                            error?.widgetValues?.let {
                                ShoppingCartCache.getInstance().save(it.count)
                            }

                            events.postValue(VariationAction2.ShowWarning(it))
                            mutableState.postValue(
                                VariationState.VariationUpdatedErrorState(resource = it, simpleSku = sku)
                            )
                        }
                        if (it.isSuccess) {
                            val success = it.data
                            success?.widgetValues?.let {
                                ShoppingCartCache.getInstance().save(it.count)
                            }
                            // Remove tracking uses the held product, so nothing is tracked if Init
                            // never ran; a decrease never stores a cross-sell.
                            product?.let { product ->
                                appTracker.removeFromCart(
                                    product,
                                    trackingPageType,
                                    trackingPageSubtype,
                                    clickedFromBundle
                                )
                                appTracker.trackProductRemoveFromCart(product)
                            }
                            events.postValue(VariationAction2.UpdateCartCount(it))
                            mutableState.postValue(
                                VariationState.VariationUpdatedSuccessState(resource = it, simpleSku = sku)
                            )
                        }
                    }
                }
            }
        }
    }
}
