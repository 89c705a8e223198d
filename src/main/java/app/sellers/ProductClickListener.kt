/*
 * Callback used to report that the user clicked a regular product.
 */
package app.sellers

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface ProductClickListener {
    fun onProductClick(product: ProductRegular)
}
