package app.orderstatus.listeners

import androidx.lifecycle.Observer
import com.mobile.jaccount.order.status.OrderStatusFragment

/** Once the customer has signed in, the order status screen loads the order's status again. */
class LoginSuccessObserver(private val fragment: OrderStatusFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value == true) {
            fragment.onRetry()
        }
    }
}
