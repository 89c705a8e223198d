/*
 * Adds a cross-sell product to the cart and reports the outcome. setCrossSellListener takes a
 * CrossSellAction. An add launches a coroutine on the injected dispatcher, which collects the cart
 * service's add-to-cart stream and posts each error or success to the results LiveData. Show and
 * hide warning events go to a separate single-event LiveData.
 */
package com.mobile.cartmodule.crossell

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import app.cart.crosssell.CrossSellViewModel as CrossSellContract
import cart.CartService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.oblanex.AddProductToCartUseCase

class CrossSellViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val addProductToCartUseCase: AddProductToCartUseCase
) : ViewModel(), CrossSellContract {

    private val resultsLiveData = MediatorLiveData<CrossSellResult>()
    override val crossSellLiveData = resultsLiveData

    private val warningEvents = SingleEventLiveData<CrossSellEvent>()
    override val crossSellFlow = warningEvents

    override fun setCrossSellListener(action: CrossSellAction) {
        when (action) {
            is CrossSellAction.AddCrossSellToCart -> {
                // The repository is cast to CartService; any other type throws ClassCastException
                // inside the coroutine.
                val sku = action.sku
                // postValue is used because this runs on the injected dispatcher. Values posted
                // before the main thread handles them are merged, so only the last one is
                // delivered.
                viewModelScope.launch(dispatcher) {
                    (addProductToCartUseCase.repository as CartService).addToCart(sku).collect { treeItem ->
                        if (treeItem.isError()) {
                            resultsLiveData.postValue(CrossSellResult.CrossSellAddedWithError(treeItem, sku))
                        }
                        // A resource that is neither error nor success posts nothing. On success
                        // the widget count, which may be null, is cached first, then the warning
                        // and the result are posted.
                        if (treeItem.isSuccess()) {
                            val response = treeItem.data
                            val cartCount = response?.widgetValues?.count
                            ShoppingCartCache.getInstance().save(cartCount)
                            warningEvents.postValue(CrossSellEvent.ShowWarning(treeItem))
                            resultsLiveData.postValue(
                                CrossSellResult.CrossSellAddedWithSuccess(
                                    treeItem,
                                    sku
                                )
                            )
                        }
                    }
                }
            }
            is CrossSellAction.ClearWarning -> {
                warningEvents.postValue(CrossSellEvent.HideWarning)
            }
        }
    }
}
