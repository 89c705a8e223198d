/*
 * Callbacks from wishlist rows and sections to their host; extending both listener contracts lets
 * one object serve both adapters and their carousel holders.
 */
package wishlist2

import app.lastviewed.RecentlyViewedProductsListener
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import recommendations.RecommendedProductsListener

interface WishListEventHandler : RecentlyViewedProductsListener, RecommendedProductsListener {
    fun onProductClicked(product: ProductMultiple)
    fun onRecommendedProductsRequested()
    fun onRecentlyViewedRequested()
    fun onStartShoppingClicked()
    fun onAddToCartClicked(product: ProductMultiple)
    fun onRemoveClicked(product: ProductMultiple)
}
