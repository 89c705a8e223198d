/*
 * Restarts the order details page after a login succeeds, taking the order from the fragment
 * arguments.
 */
package app.orders.details

import androidx.lifecycle.Observer
import com.mobile.jalrotor.order.details.OrderDetailsContract
import com.mobile.jaccount.order.details.OrderDetailsFragment
import com.mobile.jdomain.model.orders.OrderItemModel

class LoginObserver(private val fragment: OrderDetailsFragment) : Observer<Boolean?> {

    override fun onChanged(isSuccess: Boolean?) {
        // Null and false do nothing; a missing "arg_data" argument also skips the event, and a
        // null order number is sent as 0.
        if (isSuccess == true) {
            fragment.arguments?.getParcelable<OrderItemModel>("arg_data")?.let { item ->
                fragment.viewModel.onEvent(OrderDetailsContract.OrderDetailsEvent.InitPageAfterLogin(item.orderNumber ?: 0L))
            }
        }
    }
}
