/*
 * Observes login results. On true, it reinitialises the cancellation page for the order item
 * stored in the fragment's arguments, passing that item's number and true.
 */
package cancellation2

import androidx.lifecycle.Observer
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment
import com.mobile.jdomain.model.orders.OrderSalesItemModel

class LoginSuccessObserver(val fragment: OrderCancellationFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        // Any value that is not a Boolean, including null, makes this cast throw.
        val loginSuccess = value as Boolean

        if (loginSuccess) {
            // Nothing is dispatched if the fragment has no arguments or no parcelable under
            // "OrderSalesItem".
            fragment.arguments?.getParcelable<OrderSalesItemModel>("OrderSalesItem")?.let {
                fragment.viewModel.dispatch(OrderCancellationAction.InitPageAction(it.itemNumber, true))
            }
        }
    }
}
