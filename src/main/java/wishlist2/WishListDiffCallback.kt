/*
 * Tells the ListAdapter how to diff wishlist products: rows match by sku and are redrawn when the
 * two products are not equal.
 */
package wishlist2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class WishListDiffCallback : DiffUtil.ItemCallback<ProductMultiple>() {
    override fun areItemsTheSame(oldItem: ProductMultiple, newItem: ProductMultiple): Boolean {
        return oldItem.sku == newItem.sku
    }

    override fun areContentsTheSame(oldItem: ProductMultiple, newItem: ProductMultiple): Boolean {
        return oldItem == newItem
    }
}
