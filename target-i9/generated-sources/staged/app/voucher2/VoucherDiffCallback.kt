package app.voucher2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.vouchers.VouchersItem

class VoucherDiffCallback : DiffUtil.ItemCallback<VouchersItem>() {
    /**
     * The voucher name is its identity; two vouchers with the same name are treated as one row.
     */
    override fun areItemsTheSame(oldItem: VouchersItem, newItem: VouchersItem) =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: VouchersItem, newItem: VouchersItem) = oldItem == newItem
}
