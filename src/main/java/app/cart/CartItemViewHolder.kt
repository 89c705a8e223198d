/*
 * Holds a row's binding together with the CatalogView that ClickHandler uses to show a cart
 * overlay.
 */
package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import app.databinding.TwoTextBinding3

class CartItemViewHolder(
    val itemBinding: TwoTextBinding3,
    val cartEventHandler: CatalogView,
) : RecyclerView.ViewHolder(itemBinding.root)
