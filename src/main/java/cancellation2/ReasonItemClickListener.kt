/*
 * Turns the clicked zero-based list position into a quantity counted from one: position 0 gives
 * SelectQuantity(1), and position 2 gives SelectQuantity(3).
 */
package cancellation2

import android.view.View
import android.widget.AdapterView
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment

class ReasonItemClickListener(val fragment: OrderCancellationFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.dispatch(OrderCancellationAction.SelectQuantity(position + 1))
    }
}
