/*
 * Callbacks for wishlist widget interactions: add-to-cart by SKU, product taps and product preview
 * requests.
 */
package app.wishlist2

import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.products.details.ProductPreview

/**
 * Listener for interaction on [WishlistWidgetAdapter]
 */
interface WishlistWidgetListener {
    fun onSkuSelected(sku:String)
    fun onProductClicked(product:WidgetProduct)
    fun onProductPreviewRequested(preview: ProductPreview)
}
