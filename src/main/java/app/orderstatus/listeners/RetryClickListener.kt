package app.orderstatus.listeners

import android.view.View
import com.mobile.jaccount.order.status.OrderStatusFragment

/** Asks the order status screen to load the order's status again. */
class RetryClickListener(private val fragment: OrderStatusFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onRetry()
    }
}
