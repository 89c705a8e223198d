package seltaria.ui

import android.view.View

import app.callback.StringCallback
import app.featured.ProductActions
import app.product.ads.AdEventListener
import app.obvevia.SellerActionListener

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.tracking.TrackingObject

/**
 * Contract for the flash sales screen. Through the inherited interfaces it also takes seller, ad,
 * string, url and product actions.
 */
interface SeltaRiaView : SellerActionListener, AdEventListener, StringCallback, WidgetActionListener,
    SeltaRiaViewCallback, ProductCardListener, ProductActions {

    /**
     * Show progress of any api call is in process
     */
    fun showProgress()

    /**
     * Hide progress of the api call
     */
    fun hideProgress()

    /**
     * Show Empty State
     */
    fun showEmptyState()

    /**
     * Show a product
     */
    fun showProductAdded(product: ProductMultiple, animate: Boolean)

    /**
     * Show a product
     */
    fun showSponsoredProduct(product: ProductSponsored)

    /**
     * Update product at position
     */
    fun updateProductAt(position: Int, product: ProductMultiple, isFollowed: Boolean)

    /**
     * Add a product to cart
     * @param multiple the object of product
     * @param source will define the source for tracking
     * @param quantity will define the qty to be added
     */
    fun addToCart(
        multiple: ProductMultiple,
        source: String? = "",
        quantity: Int? = null,
        showConfirmation: Boolean? = false
    )

    /**
     * Tracks a cart add event
     */
    fun trackAddToCart(result: TrackingObject)

    /**
     * Show Retry screen
     */
    fun showRetry()

    /**
     * Set the refreshing state visibility
     */
    fun setRefreshing(isRefreshing: Boolean)

    /**
     * Hide the Empty State
     */
    fun hideEmptyState()

    /**
     * Reports a product view for tracking, alongside trackAddToCart for cart events.
     */
    fun trackProductView(result: TrackingObject)

    /**
     * A product card click opens the product, like any other product action without a name.
     */
    override fun clicked(product: ProductMultiple, view: View?, position: Int) = onProductAction(null, product, "")

    /**
     * A carousel product click opens the product, with the screen it was clicked on as the source.
     */
    fun showProduct(product: ProductMultiple, source: String) = onProductAction(null, product, source)
}
