/*
 * On any quantity change, shows a snackbar via the holder's callbacks with the first simple's SKU,
 * or an empty string.
 */
package app.cart.view

import com.mobile.newFramework.objects.common.WidgetSection
import listeners.QuantityListener

class CartSkuAddListener(
    val viewHolder: CartCrossSellViewHolder,
    val widgetSection: WidgetSection
) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        viewHolder.callbacks?.run {
            val sku = widgetSection.cartProduct?.simples?.get(0)?.sku ?: ""
            showSnackbar(sku)
        }
    }

}
