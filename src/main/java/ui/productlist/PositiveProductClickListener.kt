/*
 * Quantity listener that ignores the new quantity and reports the product, with selection true, to
 * the holder's listener if it has one.
 */
package ui.productlist

import com.mobile.newFramework.objects.product.pojo.ProductSimple
import listeners.QuantityListener

class PositiveProductClickListener(
        private val holder: ProductViewHolder,
        private val product: ProductSimple,
    ) : QuantityListener {
        override fun onQuantityChanged(quantity: Int) {
            holder.listener?.onSimpleProductSelected(product, true)
        }
    }
