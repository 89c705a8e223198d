/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.core.model;

/** Maps one piece of chat user data to a field of a Salesforce record. */
public final class ChatEntityField {
    private final String fieldName;
    private final ChatUserData userData;

    private ChatEntityField(String fieldName, ChatUserData userData) {
        this.fieldName = fieldName;
        this.userData = userData;
    }

    public static final class Builder {
        private boolean doFind;
        private boolean exactMatch;
        private boolean doCreate;

        public Builder doFind(boolean doFind) {
            this.doFind = doFind;
            return this;
        }

        public Builder isExactMatch(boolean exactMatch) {
            this.exactMatch = exactMatch;
            return this;
        }

        public Builder doCreate(boolean doCreate) {
            this.doCreate = doCreate;
            return this;
        }

        public ChatEntityField build(String fieldName, ChatUserData userData) {
            return new ChatEntityField(fieldName, userData);
        }
    }
}
