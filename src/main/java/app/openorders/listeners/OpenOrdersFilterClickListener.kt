package app.openorders.listeners

import android.view.View
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract
import com.mobile.jalrotor.order.list.openorders.OpenOrdersFragment

class OpenOrdersFilterClickListener(private val fragment: OpenOrdersFragment) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; the empty state's start-shopping button leaves the orders for
     * the shop.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.onUserInteraction(OpenOrdersContract.DeleteAddress.Dismiss)
    }
}
