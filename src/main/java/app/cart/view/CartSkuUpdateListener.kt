/*
 * On any quantity change, opens a screen via the holder's callbacks for the first simple's SKU, or
 * an empty string.
 */
package app.cart.view

import com.mobile.newFramework.objects.common.WidgetSection
import listeners.QuantityListener

class CartSkuUpdateListener (
    val viewHolder: CartCrossSellViewHolder,
    val widgetSection: WidgetSection
) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        viewHolder.callbacks?.run {
            val sku = widgetSection.cartProduct?.simples?.get(0)?.sku ?: ""
            openScreen(sku)
        }
    }

}
