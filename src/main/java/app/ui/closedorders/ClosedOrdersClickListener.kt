/*
 * Forwards any click, whatever view it came from, to the closed-orders fragment's view model as a
 * Dismiss user interaction.
 */
package app.ui.closedorders

import android.view.View
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersFragment

class ClosedOrdersClickListener(private val fragment: ClosedOrdersFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onUserInteraction(ClosedOrdersContract.UserInteraction.Dismiss)
    }
}
