package checkout.summary2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the order confirmation once the order is placed. The order number goes under "data",
 * where OrderSuccessFragment reads it.
 */
data class OrderSuccessDirections(val orderId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_summaryFragment_to_orderSuccessFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("data", orderId) }
}
