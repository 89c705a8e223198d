/*
 * On click, sends the code typed in the holder's input field to its optional listener.
 */
package checkout.summary

import android.view.View

internal class CodeApplyClickListener(
    private val holder: CheckoutSummaryViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onVoucherCodeSelected(holder.view.inputField.text.toString())
    }

}
