/*
 * Sends a NavigateBack event to the order details fragment's view model on every tap, whatever
 * view was tapped.
 */
package app.orders.details

import android.view.View
import com.mobile.jalrotor.order.details.OrderDetailsContract
import com.mobile.jaccount.order.details.OrderDetailsFragment

class OrderDetailsClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.onEvent(OrderDetailsContract.OrderDetailsEvent.NavigateBack)
    }
}
