/*
 * Tells DiffUtil how to match list rows between updates. Title rows match by title and product
 * rows by product sku, and contents compare with data-class equality over title and product.
 */
package app.productlist

import androidx.recyclerview.widget.DiffUtil

internal class ProductDiffCallback : DiffUtil.ItemCallback<ListItem>() {
   override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
       // Only the old item's kind is checked, so a title row compared against a product row still
       // compares titles, and two null titles count as the same item.
       return  if (oldItem is ListItem.TitleViewHolder)
           oldItem.title == newItem.title
       else
           oldItem.product?.sku == newItem.product?.sku
   }

   override fun areContentsTheSame(
       oldProduct: ListItem,
       newProduct: ListItem
   ): Boolean {
       return oldProduct == newProduct
   }
}
