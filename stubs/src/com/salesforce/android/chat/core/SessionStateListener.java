/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

public interface SessionStateListener {
    void onSessionStateChange(ChatSessionState state);

    void onSessionEnded(ChatEndReason reason);
}
