package app.checkout.address

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiTextBinding
import selectaddress.IndexCallback

/**
 * Keeps the binding and both handlers so that click listeners can reach them.
 */
class AddressViewHolder(val binding: MultiTextBinding, val selectAddressEventHandler: SelectAddressHandler, val editAddressEventHandler: IndexCallback): RecyclerView.ViewHolder(binding.rootLayout)
