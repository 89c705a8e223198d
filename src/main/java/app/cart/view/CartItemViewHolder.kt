/*
 * Pairs an item binding with the CatalogView that MultiActionClickListener action 0 uses to open
 * products.
 */
package app.cart.view

import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import app.databinding.CartProductOosItemBinding

class CartItemViewHolder(
    val binding: CartProductOosItemBinding, val cartEventHandler: CatalogView,
) : RecyclerView.ViewHolder(binding.root)
