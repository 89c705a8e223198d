/*
 * Binds a checkout item to two text views: its text goes in the first view and its title in the
 * second.
 */
package ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.CheckoutItem
import app.databinding.ConstraintTwoTextBinding
import app.orders.success.OrderSuccessBindable

class TwoTextViewHolder(private val binding: ConstraintTwoTextBinding) : RecyclerView.ViewHolder(binding.root), OrderSuccessBindable {
    override fun bind(item: CheckoutItem) {
        binding.secondText.text = item.title
        binding.firstText.text = item.text
    }
}
