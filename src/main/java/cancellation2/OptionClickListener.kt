/*
 * Forwards the clicked list position unchanged as the SelectReason index, so the index follows the
 * order of the entries shown in the list.
 */
package cancellation2

import android.view.View
import android.widget.AdapterView
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment

class OptionClickListener(val fragment: OrderCancellationFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.dispatch(OrderCancellationAction.SelectReason(position))
    }
}
