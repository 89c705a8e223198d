package app.orderstatus.listeners

import android.view.View
import com.mobile.jaccount.order.status.OrderStatusFragment

/** The order status screen's "more details" link: opens the order's tracking page. */
class RetryClickListener(private val fragment: OrderStatusFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onMoreDetailsClick()
    }
}
