/*
 * Routes a tap to one of three targets chosen by a numeric code. The two payload objects are
 * stored untyped and are cast only at click time to the pair that code expects.
 */
package app.cart

import android.view.View
import app.variations.VariationViewHolder
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.Variation
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import crosssell.CrossSellAdapter

/**
 * Click listener that dispatches on [clickId]: 0 shows the cart overlay,
 * 1 forwards a cross-sell product click and any other value a variation click.
 */
class ClickHandler : View.OnClickListener {
    val clickId: Int
    /**
     * The meaning of first and second depends on clickId: a WidgetSection and CartItemViewHolder
     * for 0, a cross-sell holder and product for 1, and a VariationViewHolder and Variation for
     * any other value.
     */
    val first: Any?
    val second: Any?

    constructor(clickId: Int, first: Any?, second: Any?) {
        this.clickId = clickId
        this.first = first
        this.second = second
    }

    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                // The types are not checked until the click, so a mismatched pair throws
                // ClassCastException here. A section without an overlay is ignored.
                val cartItem = this.first as WidgetSection
                val cartItemViewHolder = second as CartItemViewHolder
                val cartOverlay = cartItem.cartOverlay
                if (cartOverlay != null) {
                    cartItemViewHolder.cartEventHandler.showOverlay(cartOverlay)
                }
            }
            1 -> {
                val crossSellViewHolder = first as CrossSellAdapter.CrossSellViewHolder
                val product = second as ProductRegular
                crossSellViewHolder.listener?.onCrossSellClick(product)
            }
            else -> {
                val viewHolder = this.first as VariationViewHolder
                val variation = second as Variation
                viewHolder.listener?.onVariationSelected(variation)
            }
        }
    }
}
