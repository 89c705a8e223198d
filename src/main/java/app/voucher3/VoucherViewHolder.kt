/*
 * Holds an item binding so the adapter can fill its views.
 */
package app.voucher3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VoucherItemBinding

class VoucherViewHolder(val binding: VoucherItemBinding) : RecyclerView.ViewHolder(binding.root)
