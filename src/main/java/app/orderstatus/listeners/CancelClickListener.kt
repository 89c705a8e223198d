package app.orderstatus.listeners

import android.view.View
import com.mobile.jaccount.order.status.OrderStatusFragment

/** Leaves the order status screen, as when the order belongs to another account. */
class CancelClickListener(private val fragment: OrderStatusFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.getNavigator()?.navigateBack()
    }
}
