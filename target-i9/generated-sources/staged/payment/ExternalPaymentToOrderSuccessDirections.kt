package payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the order confirmation after a paid external payment. The order number goes under
 * "data", where OrderSuccessFragment reads it.
 */
data class ExternalPaymentToOrderSuccessDirections(val orderNumber: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_externalPaymentFragment_to_orderSuccessFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("data", orderNumber) }
}
