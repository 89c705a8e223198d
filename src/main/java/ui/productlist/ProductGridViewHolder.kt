/*
 * Recycler row holder that pairs a StockInfoBinding with an optional OrderFragmentHolder callback
 * and exposes a VIEW_TYPE constant of 0.
 */
package ui.productlist

import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.OrderFragmentHolder
import app.databinding.StockInfoBinding

class ProductGridViewHolder(
        val binding: StockInfoBinding,
        val listener: OrderFragmentHolder?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
