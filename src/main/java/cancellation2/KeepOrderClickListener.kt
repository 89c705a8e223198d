/*
 * Click handler that sends a SubmitCancellation action to the owning fragment's view model,
 * whichever view was clicked.
 */
package cancellation2

import android.view.View
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment

class KeepOrderClickListener(val fragment: OrderCancellationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.dispatch(OrderCancellationAction.SubmitCancellation)
    }
}
