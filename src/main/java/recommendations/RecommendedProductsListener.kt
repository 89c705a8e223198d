/*
 * Callback that the product tile holder invokes with the tapped item's position and product.
 */
package recommendations

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface RecommendedProductsListener {
    fun onProductClicked(position: Int, product: ProductRegular)

}
