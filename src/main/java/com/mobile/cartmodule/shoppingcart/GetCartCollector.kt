/*
 * Turns each state of a cart load flow into a CartState posted on the view model's mediatorState.
 * On success the previous SuccessState is merged into the new response: cross-sell expansion flags
 * and recommendation products that were already loaded are copied onto the new sections, so a
 * reload keeps them. The merged response is then stored on the view model, its count is saved to
 * ShoppingCartCache, and it is posted as a SuccessState. Tracking runs after that and reads
 * cartResponse back, so the store must come first.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.cartmodule.shoppingcart.CartState.ErrorState
import com.mobile.cartmodule.shoppingcart.CartState.LoadingState
import com.mobile.cartmodule.shoppingcart.CartState.SuccessState
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.tracking.TrackingProduct
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.modules.TrackingSponsoredProducts
import com.mobile.tracking.mappers.mapTrackingPageDimensions
import kotlinx.coroutines.flow.FlowCollector

class GetCartCollector(
    private val isTrackingEnabled: Boolean,
    private val cartViewModel: CartViewModel,
    private val cachedCart: SuccessState?
) : FlowCollector<Resource<CartResponse?>> {

    override suspend fun emit(resourceCart: Resource<CartResponse?>) {

        // A loading state is posted only when tracking is enabled; otherwise nothing is posted
        // while the load runs.
        if (resourceCart.isLoading() && isTrackingEnabled) {
            cartViewModel.mediatorState.postValue(LoadingState)

        }

        if (resourceCart.isError()) {
            // The numeric error code becomes an ErrorState; when code is null, the posted value is
            // null.
            cartViewModel.mediatorState.postValue(resourceCart.code?.toInt()?.let { ErrorState(it) })
        }
        if (resourceCart.isSuccess()) {
            // Carry the expanded state of cross-sell items over from the previously shown cart
            val cachedSections = cachedCart?.widgetSections
            val newSections = resourceCart.data?.widgetSections
            // Only the first "products" section of each cart is compared; -1 marks a cart without
            // one, and then no flags are copied.
            val cachedIndex = cachedSections?.indexOfFirst { it.type == "products" } ?: -1
            val newIndex = newSections?.indexOfFirst { it.type == "products" } ?: -1
            if (newIndex != -1 && cachedIndex != -1) {
                val match = cachedSections?.get(cachedIndex)
                val data = newSections?.get(newIndex)
                // Every cached product is checked against every new product by SKU. For example,
                // cached SKU A with isExpanded true sets the new SKU A to true. A null cached flag
                // leaves the new flag as it is.
                match?.products?.forEach { productFirst ->
                    data?.products?.forEach { productSecond ->
                        if (productFirst.sku == productSecond.sku)
                            productFirst.crossSell?.isExpanded?.let { isExpanded ->
                                productSecond.crossSell?.isExpanded = isExpanded
                            }
                    }
                }
            }
            // Cached recommendation products are copied onto the matching new sections. The
            // section objects are changed in place, so the SuccessState built below sees the
            // copied lists.
            resourceCart.data?.let { c ->
                val sections = c.widgetSections.toMutableList()
                cachedCart?.widgetSections?.let { cachedSections ->
                    for (section in cachedSections) {
                        when (section.strategy) {
                            "recommended-for-you" -> {
                                    for (newSection in sections) {
                                        // recommended-for-you matches on strategy alone and copies
                                        // only a non-empty cached list, so an empty cache never
                                        // replaces the new products.
                                        if (newSection.strategy == "recommended-for-you" && (section.widgetProducts
                                                ?: emptyList()).isNotEmpty()
                                        ) {
                                            newSection.widgetProducts = section.widgetProducts
                                        }
                                    }

                            }
                            "viewed-together" -> {

                                    for (newSection in sections) {
                                        // These sections must also have the same SKU, because each
                                        // is tied to one product; the cached list is copied even
                                        // when it is empty or null.
                                        if (newSection.strategy == "viewed-together" && newSection.sku == section.sku) {
                                            newSection.widgetProducts = section.widgetProducts
                                        }
                                    }

                            }
                            "bought-together" -> {

                                    for (newSection in sections) {
                                        if (newSection.strategy == "bought-together" && newSection.sku == section.sku) {
                                            newSection.widgetProducts = section.widgetProducts
                                        }
                                    }


                            }
                        }
                    }
                }
                c.widgetSections = sections
            }

            // Stored before tracking, which reads cartResponse back for trackCartPage.
            cartViewModel.cartResponse = resourceCart.data
            ShoppingCartCache.getInstance().save(resourceCart.data?.widgetValues?.count)
            // A response without widgetSections posts null instead of a SuccessState.
            cartViewModel.mediatorState.postValue(
                resourceCart.data?.widgetSections?.let { widgetSection ->
                    SuccessState(
                        widgetSection.toMutableList(),
                        resourceCart.data?.widgetValues,
                        false
                    )
                }

            )

            if (isTrackingEnabled) {

                // Page tracking runs only when the response carries trackingInfo, which is also
                // kept on the view model.
                resourceCart.data?.page?.trackingInfo?.let { trackingDimensions ->
                    cartViewModel.apply {
                        this.trackingDimensions = trackingDimensions
                        appTracker.trackCurrentPage(trackingDimensions)
                        tracker.trackEvent(trackingDimensions.mapTrackingPageDimensions())
                        cartResponse?.let { cartResponse ->
                            appTracker.trackCartPage(
                                cartResponse
                            )
                        }
                        appTracker.trackPage(TrackingPage.CART_LOADED)
                    }
                }

                resourceCart.data?.widgetValues?.let {
                    cartViewModel.apply {
                        // The checkout step view reports the cart step, the converted total and
                        // the products from getProductsSection.
                        val step = appTracker.stepCart
                        val value = it.totalConverted
                        val products = getProductsSection()
                        appTracker.checkoutStepView(
                            step,
                            products,
                            value
                        )
                    }

                }
            }

            // The last "products" section decides what is tracked
            var products: List<TrackingProduct>? = emptyList()
            // Each "products" section replaces the list, so with two such sections only the second
            // is tracked; with none, the list stays empty.
            resourceCart.data?.widgetSections?.forEach {
                if (it.type == "products") {
                    products = it.products?.map { product ->
                        TrackingProduct(
                            product.sku,
                            (if (product.cart != null) {
                                product.cart
                            } else {
                                // Without a cart entry, the cart quantity of the first simple is
                                // used; a missing quantity or price becomes 0.
                                product.simples?.get(0)?.cart
                            })?.quantity
                                ?: 0,
                            product.price ?: 0.0
                        )
                    }
                }
            }
            TrackingSponsoredProducts.setProductsForTracking(products)


        }

    }

}
