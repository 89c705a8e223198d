/*
 * Declares the inbox screen's contract: registering a listener for inbox actions, a single-event
 * stream of inbox events, and a mediated inbox state.
 */
package inbox

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.inbox.InboxAction
import com.mobile.jalrotor.inbox.InboxEvent
import com.mobile.jalrotor.inbox.InboxState

interface InboxDataSource {
    fun setInboxListener(listener: InboxAction)
    val items: SingleEventLiveData<InboxEvent>
    val inboxState: MediatorLiveData<InboxState>
}
