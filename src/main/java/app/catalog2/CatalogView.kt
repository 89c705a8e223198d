/*
 * Declares what the catalog screen must provide: loading, error and hiding states; messages and
 * snackbars; navigation to screens, categories, links and products; overlays, added-product
 * notices and product previews; an empty-cart state; and adding to the cart. Because it also
 * extends the recommended-products, recently-viewed and wishlist widget listeners, a single
 * implementation handles those callbacks as well.
 */
package app.catalog2

import app.lastviewed.RecentlyViewedProductsListener
import app.wishlist2.WishlistWidgetListener
import com.mobile.newFramework.objects.common.WidgetOverlay
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.products.details.ProductPreview
import recommendations.RecommendedProductsListener

interface CatalogView : RecommendedProductsListener, RecentlyViewedProductsListener, WishlistWidgetListener {
    fun showLoading()
    fun showError()
    fun hideLoading()

    fun showMessage(message: String)
    fun showSnackbar(message: String)

    fun openScreen(type: String)
    fun openCategory(url: String)
    fun openLink(url: String)
    fun openProduct(product: WidgetProduct)
    fun openProductUrl(productUrl: String)

    fun showOverlay(overlay: WidgetOverlay)
    fun showProductAdded(sku: String, product: WidgetProduct)
    fun showProductPreview(preview: ProductPreview)

    fun showEmptyCart()

    /**
     * Adds a widget product to the cart, through the variation sheet when it has several simples.
     */
    fun onAddToCart(cartProduct: WidgetProduct)
}
