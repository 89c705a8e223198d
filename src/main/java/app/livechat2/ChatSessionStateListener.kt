/*
 * Reacts to chat session events. On Ending it ends the shared chat UI client held by
 * LiveChatSalesForceProvider and clears it, reporting any exception to CrashReporter. Disconnected
 * and Connecting go to the optional ChatSessionCallbacks. When a session ends for any reason other
 * than agent, client, unknown or null, the provider shows its agents-unavailable dialog over the
 * given activity.
 */
package app.livechat2

import androidx.fragment.app.FragmentActivity
import app.analytics.CrashReporter
import com.mobile.livechat.salesforce.LiveChatSalesForceProvider
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState

/**
 * Implementation of the session state listener.
 *
 * @param activityWeakReference: the activity.
 */
class ChatSessionStateListener(private val activityWeakReference: FragmentActivity?, private val listener:ChatSessionCallbacks?) : SessionStateListener {

    override fun onSessionStateChange(chatSessionState: ChatSessionState?) {
        when(chatSessionState){
            ChatSessionState.Ending ->{
                try {
                    LiveChatSalesForceProvider.chatUIClient?.endChatSession()
                    // Runs only if endChatSession returns normally, so the provider stops holding
                    // a client that has ended.
                    LiveChatSalesForceProvider.chatUIClient = null
                } catch (t: Exception) {
                    CrashReporter.recordException(t)
                }
            }
            ChatSessionState.Disconnected -> {
                listener?.onDisconnected()
            }
            ChatSessionState.Connecting -> {
                listener?.onConnecting()
            }
            else -> {}
        }
    }

    override fun onSessionEnded(reason: ChatEndReason?) {
        when(reason){
            null,
            ChatEndReason.EndedByAgent,
            ChatEndReason.EndedByClient,
            ChatEndReason.Unknown -> {}
            else -> {
                LiveChatSalesForceProvider.showAgentsUnavailableDialog(activityWeakReference)
            }
        }
    }
}
