/*
 * Holds one address row's binding and the callbacks its click listeners call. The binding root is
 * the row view.
 */
package app.ui.addressadapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintBinding
import app.ui.listeners2.CheckoutActionCallbacks

class AddressViewHolder(
    val binding: ConstraintBinding,
    val eventHandler: CheckoutActionCallbacks,
) :
    RecyclerView.ViewHolder(binding.root)
