/*
 * Click listener where type 0 shows a free-shipping widget's cart overlay through a summary row's
 * optional handler, and any other type sends a product's size-guide URL to a detail row's
 * listener.
 */
package app.cart3

import android.view.View
import pdv.simples.ProductDetailViewHolder
import com.mobile.newFramework.objects.common.WidgetFreeShipping
import com.mobile.newFramework.objects.product.pojo.ProductComplete

class ProductActionClickListener(
    val type: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val widget = target as WidgetFreeShipping
                val supportBar = data as CartSummaryViewHolder
                // Nothing happens when the widget has no overlay or the summary row has no
                // handler.
                widget.cartOverlay?.let { overlay ->
                    supportBar.cartEventHandler?.showOverlay(overlay)
                }
            }
            else -> {
                val viewHolder = target as ProductDetailViewHolder
                val product = data as ProductComplete
                viewHolder.listener?.onSimpleSelected(product.getSizeGuideUrl())
            }
        }
    }
}
