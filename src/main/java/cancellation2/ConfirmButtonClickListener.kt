/*
 * Click handler that sends a Dismiss action to the owning fragment's view model, whichever view
 * was clicked.
 */
package cancellation2

import android.view.View
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment

class ConfirmButtonClickListener(val fragment: OrderCancellationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.dispatch(OrderCancellationAction.Dismiss)
    }
}
