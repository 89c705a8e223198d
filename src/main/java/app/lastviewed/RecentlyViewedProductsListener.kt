/*
 * Receives see-all taps, product card taps and product impressions from the recently viewed
 * widget.
 */
package app.lastviewed

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface RecentlyViewedProductsListener {
    fun onViewAllClick()
    fun onProductClick(product: ProductRegular)
    fun onProductImpression(product: ProductRegular)
}
