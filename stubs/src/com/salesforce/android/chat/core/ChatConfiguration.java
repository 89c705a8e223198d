/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.ArrayList;
import java.util.List;

/** Where a chat goes (organisation, button, deployment, pod) and what it sends along. */
public final class ChatConfiguration {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final String visitorName;
    private final List<ChatUserData> chatUserData;
    private final List<ChatEntity> chatEntities;

    private ChatConfiguration(Builder builder) {
        organizationId = builder.organizationId;
        buttonId = builder.buttonId;
        deploymentId = builder.deploymentId;
        liveAgentPod = builder.liveAgentPod;
        visitorName = builder.visitorName;
        chatUserData = builder.chatUserData;
        chatEntities = builder.chatEntities;
    }

    public static final class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private String visitorName;
        private List<ChatUserData> chatUserData = new ArrayList<>();
        private List<ChatEntity> chatEntities = new ArrayList<>();

        /** All four ids are required; a missing one is refused as the SDK does. */
        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            if (organizationId == null || buttonId == null || deploymentId == null || liveAgentPod == null) {
                throw new IllegalArgumentException("Chat configuration needs organisation, button, deployment and pod");
            }
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder visitorName(String visitorName) {
            this.visitorName = visitorName;
            return this;
        }

        public Builder chatUserData(List<? extends ChatUserData> data) {
            chatUserData = new ArrayList<>(data);
            return this;
        }

        public Builder chatEntities(List<ChatEntity> entities) {
            chatEntities = new ArrayList<>(entities);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
