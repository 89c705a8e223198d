/*
 * Puts an item's cta text on a button whose clicks go to an AddressActionClickListener built from
 * the value 1, the item and this holder.
 */
package ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.checkout.address.AddressActionClickListener
import app.checkout.model.CheckoutItem
import app.databinding.ButtonContainerBinding2
import app.orders.success.OrderSuccessBindable
import app.orders.success.OrderSuccessListener

class TextItemViewHolder(private val binding: ButtonContainerBinding2, val callback: OrderSuccessListener?) : RecyclerView.ViewHolder(binding.root), OrderSuccessBindable {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: CheckoutItem) {
        binding.actionButton.text = item.cta
        binding.actionButton.setOnClickListener(AddressActionClickListener(1, item, this))
    }
}
