/*
 * Holds a product info row and answers whether a product can't be bought because its stock is
 * gone.
 */
package app.listing.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductInfoBinding
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import wishlist2.WishListEventHandler

class ProductMultipleViewHolder(
    val binding: ProductInfoBinding,
    val listener: WishListEventHandler?
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * A selected simple decides alone; otherwise this is true unless some simple is in stock, so a
     * null or empty list gives true, and simples [out, in] give false.
     */
    fun allSimplesOutOfStock(product: ProductMultiple): Boolean {
        if (product.selectedSimple != null)
            return product.selectedSimple?.isOutOfStock ?: false

        product.simples?.let { simples ->
            for (item in simples) {
                if (!item.isOutOfStock) {
                    return false
                }
            }
        }

        return true
    }
}
