package app.openorders.listeners

import android.view.View
import com.mobile.jalrotor.order.list.openorders.OpenOrdersEvents
import com.mobile.jalrotor.order.list.openorders.OpenOrdersFragment

class OpenOrdersFilterClickListener(private val fragment: OpenOrdersFragment) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; every click sends the same filter event to the fragment's view
     * model.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.onEvent(OpenOrdersEvents.OpenOrdersEvent.OpenOrdersEventAction.FILTER_ORDERS)
    }
}
