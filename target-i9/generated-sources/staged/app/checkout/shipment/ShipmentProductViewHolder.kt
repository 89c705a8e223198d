package app.checkout.shipment

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageTextBinding

/**
 * Keeps the binding so bind code and layout callbacks can reach the row's views.
 */
class ShipmentProductViewHolder(
    internal val binding: ImageTextBinding
) : RecyclerView.ViewHolder(binding.root)
