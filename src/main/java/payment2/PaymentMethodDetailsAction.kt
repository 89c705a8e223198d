/*
 * Turns the chosen payment method's model into a navigation action: the id of one action in the
 * navigation graph, plus a bundle holding the model under a single key.
 */
package payment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.remote.model.jcheckout.payment.PaymentMethodDetailsModel
import com.zando.android.app.jcheckout.R
import java.io.Serializable

/**
 * Opens the payment method details sheet from the payment step (read back by
 * PaymentMethodDetailsArgs).
 */
data class PaymentMethodDetailsAction(val paymentMethodDetailsModel: PaymentMethodDetailsModel) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentFragment_to_checkoutPaymentMethodDetailsBottomSheetFragment

    /**
     * A new Bundle is built on each read; the key must match the one the sheet's arguments read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Widening to Any lets the Parcelable test compile whatever the model's declared type;
            // a model that is neither Parcelable nor Serializable fails the cast with
            // ClassCastException.
            val model: Any = paymentMethodDetailsModel
            if (model is Parcelable) {
                putParcelable("paymentMethodDetailsModel", model)
            } else {
                putSerializable("paymentMethodDetailsModel", model as Serializable)
            }
        }
}
