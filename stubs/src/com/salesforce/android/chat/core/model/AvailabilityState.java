/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.core.model;

/** Whether an agent can take a chat. */
public final class AvailabilityState {
    private final Status status;

    public AvailabilityState(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        AgentsAvailable, NoAgentsAvailable, Unknown
    }
}
