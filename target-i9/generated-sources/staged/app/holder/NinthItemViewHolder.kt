package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonPaymentMethodItemBinding

/**
 * Holder keeping the CheckoutSkeletonPaymentMethodItemBinding; the item view is its root view.
 */
class NinthItemViewHolder(val binding: CheckoutSkeletonPaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
