/*
 * Forwards any click to the holder's voucher event handler as a retry.
 */
package app.voucher.ui

import android.view.View

class VoucherClickListener(val holder:VoucherSimpleViewHolder) : View.OnClickListener{
    override fun onClick(view: View?) {
        holder.voucherEventHandler.onRetry()
    }
}
