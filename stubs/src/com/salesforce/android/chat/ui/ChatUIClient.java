/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.ui;

import androidx.fragment.app.FragmentActivity;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat session's client. With no chat server, a started session ends at once because no agent can
 * take it; the listeners are told so.
 */
public final class ChatUIClient {
    private final List<SessionStateListener> listeners = new ArrayList<>();
    private ChatSessionState currentSessionState = ChatSessionState.Ready;

    ChatUIClient() {
    }

    public ChatSessionState getCurrentSessionState() {
        return currentSessionState;
    }

    public void addSessionStateListener(SessionStateListener listener) {
        listeners.add(listener);
    }

    public void startChatSession(FragmentActivity activity) {
        moveTo(ChatSessionState.Connecting);
        end(ChatEndReason.NoAgentsAvailable);
    }

    public void endChatSession() {
        end(ChatEndReason.EndedByClient);
    }

    private void end(ChatEndReason reason) {
        if (currentSessionState == ChatSessionState.Ending || currentSessionState == ChatSessionState.Disconnected) {
            return;
        }
        moveTo(ChatSessionState.Ending);
        moveTo(ChatSessionState.Disconnected);
        for (SessionStateListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(reason);
        }
    }

    private void moveTo(ChatSessionState state) {
        currentSessionState = state;
        for (SessionStateListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStateChange(state);
        }
    }
}
