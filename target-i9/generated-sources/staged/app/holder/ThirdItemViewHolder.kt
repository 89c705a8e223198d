package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonCreateAddressItemBinding

/**
 * Holder keeping the create-address binding; the item view is its root.
 */
class ThirdItemViewHolder(val binding: CheckoutSkeletonCreateAddressItemBinding) : RecyclerView.ViewHolder(binding.root)
