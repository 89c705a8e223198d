/*
 * On any emitted value, including null, hides the soft keyboard for the given view's window first,
 * then assigns Unit to the fragment's viewModelActivity.cancelEvent.
 */
package app.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import app.checkout.ui.KeyboardUtils
import com.mobile.checkout.payment.CheckoutPaymentFragment

internal class KeyboardHideObserver(private val view: View, private val fragment: CheckoutPaymentFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        KeyboardUtils.hideKeyboard(fragment.activity, view.windowToken)
        fragment.viewModelActivity.cancelEvent.value = Unit
    }

}
