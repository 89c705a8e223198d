/*
 * Receives the product whose cross-sell add button was tapped.
 */
package crosssell

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface CrossSellItemListener {
    fun onCrossSellClick(item: ProductRegular)
}
