/*
 * Callbacks for user actions on last-viewed rows: opening a product, adding it to the cart, and
 * choosing a variation.
 */
package app.lastviewed3

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface LastViewedEventHandler {
    fun onProductClicked(product: ProductRegular)
    fun onAddToCartClicked(product: ProductMultiple, simpleSKU: String)
    fun onVariationClicked(product: ProductMultiple, simpleSKU: String)
}
