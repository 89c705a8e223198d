/*
 * Click handler for an inbox card that forwards its target to the view holder's callback and then
 * records a tracking event for the order type.
 */
package inbox3

import android.view.View
import app.inbox.model.OrderTypeVO
import com.mobile.tracking.gtm.modules.TrackingInbox

class InboxCardClickListener(
    private val viewHolder: InboxCardViewHolder,
    private val target: String,
    private val orderType: OrderTypeVO
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // With no callback set, no navigation happens, but tracking still runs.
        viewHolder.callback?.onNavigate(target)
        val targetPage = orderType.orderTarget
        // A null order target is tracked as an empty string.
        TrackingInbox.trackInboxCardClick(targetPage ?: "")
    }
}
