/*
 * Tells DiffUtil how to compare address rows. Two entries are the same row when their ids match,
 * and unchanged when the whole models are equal.
 */
package app.ui.addressadapter

import androidx.recyclerview.widget.DiffUtil
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel

class AddressDiffCallback : DiffUtil.ItemCallback<AddressInnerUiModel>() {

    override fun areItemsTheSame(
        oldItem: AddressInnerUiModel,
        newItem: AddressInnerUiModel
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: AddressInnerUiModel,
        newItem: AddressInnerUiModel
    ): Boolean = oldItem == newItem

}
