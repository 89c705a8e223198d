/*
 * Maps each loaded product fetch state to screen events on the given MediatorLiveData. The checks
 * are independent rather than exclusive, so one state can post several events. Loading posts
 * Dismiss. A success with a SKU stores the product and posts the product screen with live-chat
 * settings, and a success with a redirect also posts Refreshing. Error code 10 leads to the
 * recently viewed items, and any other error code posts Error.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livechat.LiveChatConfig
import app.livechat2.LiveChatSalesForceConfig
import app.productdetails.LastViewedEmpty
import app.productdetails.LastViewedPopulated
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository

class ProductDetailsStatesHandler(
    private val data: MediatorLiveData<ProductDetailsEvent>,
    private val viewModel: PdvViewModel
) : (FetchProductCompleteUseCase.FetchProductCompleteState.Loaded) -> Unit {

    override fun invoke(state: FetchProductCompleteUseCase.FetchProductCompleteState.Loaded) {

        val result = state.resource
        if (result.isLoading()) {
            data.postValue(ProductDetailsEvent.Dismiss)
        }

        // Both the data and its SKU must be non-null; a success lacking either posts no product
        // screen and leaves currentProduct unchanged.
        if (result.isSuccess() && result.data != null && result.data.sku != null) {
            // loadingState receives the quantity flag from the environment config, or null when
            // that config is absent.
            viewModel.loadingState.postValue(state.environmentConfigEntity?.addQuantityEnabled)
            viewModel.currentProduct = result.data
            // Missing live-chat settings default to empty strings and false, so the screen gets a
            // fully filled config.
            data.postValue(
                ProductDetailsEvent.ProductCompleteScreen(
                    result.data,
                    LiveChatConfig(
                        configRequest = state.liveChatConfig?.configRequest ?: "",
                        chatProvider = state.liveChatConfig?.chatProvider ?: "",
                        isChatEnabledOnPdv = state.liveChatConfig?.isChatEnabledOnPdv ?: false,
                        liveChatSalesForceConfig = LiveChatSalesForceConfig(
                            isChatEnabledOnPdv = state.liveChatConfig?.isChatEnabledOnPdvSalesForce
                                ?: false,
                            buttonId = state.liveChatConfig?.liveChatButtonId ?: "",
                            deploymentId = state.liveChatConfig?.chatDeploymentId ?: "",
                            organizationId = state.liveChatConfig?.chatOrganizationId ?: ""
                        )
                    )
                )
            )
        }

        // A redirect success that also has a SKU posts the product screen first and then
        // Refreshing.
        if (result.isSuccess() && result.data?.redirectEntity != null) {
            data.postValue(ProductDetailsEvent.Refreshing)
        }

        // Error code 10 falls back to the recently viewed products, unless the message is empty
        if (result.isError() && result.code == 10 && result.message?.let { it.isEmpty() } != true) {
            if (result.message == "product-not-found") {
                // The requested SKU, or an empty SKU when no request is held, is removed on the IO
                // dispatcher in the background, so the events below are not delayed.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    (viewModel.removeLastViewedUseCase.repository as LastViewedRepository).removeLastViewed(
                        viewModel.productRequest.value?.first ?: ""
                    )
                }
            }
            // A null or empty list posts LastViewedEmpty; a list of three items posts
            // LastViewedPopulated with those three.
            if (viewModel.recentlyViewedProductsView.value.isNullOrEmpty()) {
                data.postValue(LastViewedEmpty)
            } else {
                viewModel.recentlyViewedProductsView.value?.let { items ->
                    data.postValue(
                        LastViewedPopulated(items)
                    )
                }
            }
        }

        // Code 10 with an empty message posts nothing at all, since it fails both error branches.
        if (result.isError() && result.code != 10) {
            data.postValue(ProductDetailsEvent.Error)
        }
    }
}
