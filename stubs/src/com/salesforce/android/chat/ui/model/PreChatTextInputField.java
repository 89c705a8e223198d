/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

/** A text field of the pre-chat form; its value goes along as chat user data. */
public final class PreChatTextInputField extends ChatUserData {
    private PreChatTextInputField(String label, String initialValue) {
        super(label, initialValue, true);
    }

    public static final class Builder {
        private boolean required;
        private int inputType;
        private String transcriptFieldName;
        private String initialValue = "";

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder mapToChatTranscriptFieldName(String fieldName) {
            transcriptFieldName = fieldName;
            return this;
        }

        public Builder initialValue(String value) {
            initialValue = value;
            return this;
        }

        public PreChatTextInputField build(String agentLabel, String displayLabel) {
            return new PreChatTextInputField(agentLabel, initialValue);
        }
    }
}
