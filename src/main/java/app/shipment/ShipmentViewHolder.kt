/*
 * Keeps the ShipmentItemBinding whose text views ShipmentAdapter fills.
 */
package app.shipment

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShipmentItemBinding

class ShipmentViewHolder(val binding: ShipmentItemBinding) : RecyclerView.ViewHolder(binding.root)
