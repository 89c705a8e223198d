/*
 * A list row holder whose CardListBinding2 is public, with the row rooted at binding.root.
 */
package app.checkout.shipment

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CardListBinding2

class ShipmentViewHolder(
    val binding: CardListBinding2
) : RecyclerView.ViewHolder(binding.root)
