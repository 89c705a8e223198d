/*
 * Dispatches a click by type. A type of 0 casts the holder and item to an address row and passes
 * its id to notifyCountChanged. Any other type treats them as a voucher row and passes the voucher
 * name, converted with toString, to onVoucherCopied.
 */
package app.ui.addressadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import app.voucher.ui.VoucherViewHolder
import com.mobile.newFramework.objects.vouchers.VouchersItem

class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val type: Int,
    private val item: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (holder as AddressViewHolder).apply {
                item as AddressInnerUiModel
                eventHandler.notifyCountChanged(item.id)
            }

            else -> (holder as VoucherViewHolder).apply {
                item as VouchersItem
                voucherEventHandler.onVoucherCopied(item.name.toString())
            }
        }
    }
}
