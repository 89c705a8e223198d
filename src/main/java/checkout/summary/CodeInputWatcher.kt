/*
 * Enables the holder's footer action only while the voucher input holds text; the other two
 * callbacks are empty, so the check runs only after each edit.
 */
package checkout.summary

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

internal class CodeInputWatcher(
    private val holder: CheckoutSummaryViewHolder
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        holder.view.footerText.isEnabled = !TextUtils.isEmpty(s)
    }

}
