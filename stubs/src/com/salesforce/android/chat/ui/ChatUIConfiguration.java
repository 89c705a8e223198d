/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

/** The chat screen's look and the chat it opens. */
public final class ChatUIConfiguration {
    final ChatConfiguration chatConfiguration;

    private ChatUIConfiguration(ChatConfiguration chatConfiguration) {
        this.chatConfiguration = chatConfiguration;
    }

    public static final class Builder {
        private ChatConfiguration chatConfiguration;
        private int chatBotAvatar;

        public Builder chatBotAvatar(int drawableRes) {
            chatBotAvatar = drawableRes;
            return this;
        }

        public Builder chatConfiguration(ChatConfiguration configuration) {
            chatConfiguration = configuration;
            return this;
        }

        public ChatUIConfiguration build() {
            return new ChatUIConfiguration(chatConfiguration);
        }
    }
}
