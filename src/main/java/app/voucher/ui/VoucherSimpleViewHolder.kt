/*
 * Row holder that pairs a two-text-button binding with the voucher event handler that
 * VoucherClickListener calls.
 */
package app.voucher.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextButtonBinding
import app.voucher2.VoucherEventHandler

class VoucherSimpleViewHolder(val view: TwoTextButtonBinding, val voucherEventHandler: VoucherEventHandler):RecyclerView.ViewHolder(view.root){
}
