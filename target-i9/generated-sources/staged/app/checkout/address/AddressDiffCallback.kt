package app.checkout.address

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.addresses.checkout.Address

internal class AddressDiffCallback: DiffUtil.ItemCallback<Address>() {

    /**
     * The same id marks the same row; full equality then decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: Address, newItem: Address) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem

}
