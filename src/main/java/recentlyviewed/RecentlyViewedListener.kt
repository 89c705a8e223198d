/*
 * Callbacks for a clicked recently viewed product and for clearing the list.
 */
package recentlyviewed

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface RecentlyViewedListener {
    fun onProductClicked(product: ProductRegular)
    fun onRecentlyViewedCleared()
}
