/*
 * Recycler row holder for an AddCartBinding; listener may be null, so callers use safe calls on
 * it.
 */
package ui.productlist

import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.OrderFragmentHolder
import app.databinding.AddCartBinding

class ProductViewHolder(
        val binding: AddCartBinding,
        val listener: OrderFragmentHolder?,
    ) : RecyclerView.ViewHolder(binding.root)
