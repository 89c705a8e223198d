/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;

/** Asks whether an agent of the configured button is online: here none ever is. */
public final class AgentAvailabilityClient {
    AgentAvailabilityClient() {
    }

    public Async<AvailabilityState> check() {
        return Async.completed(new AvailabilityState(AvailabilityState.Status.NoAgentsAvailable));
    }
}
