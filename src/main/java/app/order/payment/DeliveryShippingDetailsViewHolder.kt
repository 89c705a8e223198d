/*
 * Holds the hand-built row binding so onBindViewHolder can reach the title and both text views.
 */
package app.order.payment

import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderDetailsDeliveryShippingDetailsItemBinding

class DeliveryShippingDetailsViewHolder(val binding: OrderDetailsDeliveryShippingDetailsItemBinding) :
    RecyclerView.ViewHolder(binding.root)
