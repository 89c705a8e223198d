/*
 * Rebuilds the sheet's single argument from the bundle that the navigation action filled, under
 * the same key.
 */
package paymentdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.remote.model.jcheckout.payment.PaymentMethodDetailsModel

/**
 * Arguments of the payment method details sheet; the model is required.
 */
data class PaymentMethodDetailsArgs(val paymentMethodDetailsModel: PaymentMethodDetailsModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodDetailsArgs {
            // The app's class loader lets the bundle unmarshal the model's class.
            bundle.classLoader = PaymentMethodDetailsArgs::class.java.classLoader
            // A missing or null entry throws IllegalArgumentException; an entry of another type
            // fails the cast with ClassCastException instead.
            @Suppress("DEPRECATION")
            val model = bundle.get("paymentMethodDetailsModel") as PaymentMethodDetailsModel?
                ?: throw IllegalArgumentException("Required argument \"paymentMethodDetailsModel\" is missing and does not have an android:defaultValue")
            return PaymentMethodDetailsArgs(model)
        }
    }
}
