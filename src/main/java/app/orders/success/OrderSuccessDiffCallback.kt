/*
 * Diffs order-success rows: a row keeps its identity while its CheckoutItem type matches, and is
 * redrawn when the two items differ by equals.
 */
package app.orders.success

import androidx.recyclerview.widget.DiffUtil
import app.checkout.model.CheckoutItem

class OrderSuccessDiffCallback : DiffUtil.ItemCallback<Pair<CheckoutItem, OrderSuccessViewType>>() {

    override fun areItemsTheSame(oldItem: Pair<CheckoutItem, OrderSuccessViewType>, newItem: Pair<CheckoutItem, OrderSuccessViewType>): Boolean {
        // The view type held in second is not compared.
        return oldItem.first.type == newItem.first.type
    }

    override fun areContentsTheSame(oldItem: Pair<CheckoutItem, OrderSuccessViewType>, newItem: Pair<CheckoutItem, OrderSuccessViewType>): Boolean {
        return oldItem.first == newItem.first
    }
}
