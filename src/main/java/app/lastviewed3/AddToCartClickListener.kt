/*
 * Forwards an add-to-cart tap to the holder's event handler, passing the selected simple's SKU, or
 * the product's own SKU when that is null.
 */
package app.lastviewed3

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class AddToCartClickListener(
    val holder: LastViewedViewHolder,
    val product: ProductMultiple,
    position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.eventHandler?.onAddToCartClicked(
            product,
            simpleSKU = product.selectedSimple?.sku ?: product.sku
        )
    }
}
