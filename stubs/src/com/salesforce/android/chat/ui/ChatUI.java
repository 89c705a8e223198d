/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.ui;

import android.content.Context;
import com.salesforce.android.service.common.utilities.control.Async;

public final class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    public Async<ChatUIClient> createClient(Context context) {
        return Async.completed(new ChatUIClient());
    }
}
