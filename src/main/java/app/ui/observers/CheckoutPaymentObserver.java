/*
 * Reacts to each LiveData change by casting the value to a Bundle and reading
 * CheckoutPaymentFragment's companion; a non-Bundle value throws ClassCastException.
 */
package app.ui.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.mobile.checkout.payment.CheckoutPaymentFragment;

public final class CheckoutPaymentObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        Bundle bundle = (Bundle) value;
        CheckoutPaymentFragment.CheckoutPaymentFragmentCompanion companion = CheckoutPaymentFragment.companion;
    }
}
