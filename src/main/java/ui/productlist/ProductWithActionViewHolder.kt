/*
 * Recycler row holder for a DualTextBinding with an optional OrderFragmentHolder callback.
 * selectable is false unless the caller passes true, and VIEW_TYPE is 0.
 */
package ui.productlist

import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.OrderFragmentHolder
import app.databinding.DualTextBinding

    class ProductWithActionViewHolder(
        val binding: DualTextBinding,
        val listener: OrderFragmentHolder?,
        val selectable: Boolean = false
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }
