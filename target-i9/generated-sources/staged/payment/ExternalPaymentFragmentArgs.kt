package payment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel

/**
 * Arguments of the external payment page. A url alone (a payment callback link) is loaded as is;
 * otherwise the page starts the payment of paymentOrderModel with paymentSelectedName.
 */
data class ExternalPaymentFragmentArgs(
    val url: String? = null,
    val paymentSelectedName: String? = null,
    val paymentOrderModel: CheckoutPaymentCreateOrderModel? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("paymentSelectedName", paymentSelectedName)
        putParcelable("paymentOrderModel", paymentOrderModel)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalPaymentFragmentArgs {
            bundle.classLoader = ExternalPaymentFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ExternalPaymentFragmentArgs(
                bundle.getString("url"),
                bundle.getString("paymentSelectedName"),
                bundle.getParcelable("paymentOrderModel")
            )
        }
    }
}
